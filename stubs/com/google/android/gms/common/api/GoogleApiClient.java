// Stand-in for Google Play services' API client, which no registry reachable here serves: only
// the members that FileActivity calls. It connects to nothing; it only keeps its state.
package com.google.android.gms.common.api;

import android.content.Context;

public final class GoogleApiClient {
    private boolean connected;

    private GoogleApiClient() {
    }

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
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
