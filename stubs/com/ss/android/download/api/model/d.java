// Stand-in for com.ss.android.download.api.model.d (Pangle's download API, obfuscated name, not served): the quick-app
// link of a download model.
package com.ss.android.download.api.model;

public class d {
    private final String url;

    public d(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
