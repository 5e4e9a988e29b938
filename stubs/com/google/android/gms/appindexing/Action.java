// Stand-in for Google Play services' app indexing, which no registry reachable here serves:
// only the members that FileActivity calls. It stands for one viewed page and sends nothing.
package com.google.android.gms.appindexing;

import android.net.Uri;

public final class Action {
    public static final String TYPE_VIEW = "http://schema.org/ViewAction";

    private Action() {
    }

    public static Action newAction(String type, String name, Uri webUrl, Uri appUri) {
        return new Action();
    }
}
