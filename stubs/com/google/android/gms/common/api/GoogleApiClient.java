// Stand-in for Google Play services' API client, which no registry reachable here serves: only
// the members that FileActivity calls. It connects to nothing.
package com.google.android.gms.common.api;

import android.content.Context;

public final class GoogleApiClient {

    private GoogleApiClient() {
    }

    public void connect() {
    }

    public void disconnect() {
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public Builder addApi(Object api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
