// Stand-in for the Facebook Audience Network SDK (not served): the settings of one load, built by an ad's buildLoadAdConfig().
package com.facebook.ads;

public class LoadAdConfig<L extends AdListener> {
    public L listener;

    public LoadAdConfig<L> withAdListener(L listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig<L> build() {
        return this;
    }
}
