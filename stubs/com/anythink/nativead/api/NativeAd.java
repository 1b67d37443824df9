/*
 * Unlike the SDK's native ad, this one carries only a title and a description, and it never calls
 * onAdClicked or any video event, so only the impression and the close button reach the listeners.
 */
package com.anythink.nativead.api;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandIn;

/**
 * Stand-in for the ad SDK: one loaded native ad. Prepared, its view gets a close button, and its
 * impression comes when the view is attached to a window.
 */
public class NativeAd {
    private final ATAdInfo info = StandIn.info();
    private final String title;
    private final String descriptionText;
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;

    NativeAd(String title, String descriptionText) {
        this.title = title;
        this.descriptionText = descriptionText;
    }

    public String getTitle() {
        return title;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public void renderAdView(ATNativeAdView view, ATNativeAdRenderer renderer) {
        View content = renderer.createView();
        renderer.renderAdView(content, this);
        view.removeAllViews();
        view.addView(content);
    }

    public void prepare(ATNativeAdView view) {
        View close = StandIn.button(view.getContext(), "Close", button -> {
            if (dislikeListener != null) {
                dislikeListener.onAdCloseButtonClick(view, info);
            }
        });
        StandIn.onAttach(close, () -> {
            if (eventListener != null) {
                eventListener.onAdImpressed(view, info);
            }
        });
        view.addView(close, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    public void destory() {
        eventListener = null;
        dislikeListener = null;
    }
}
