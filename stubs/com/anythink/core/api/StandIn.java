package com.anythink.core.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.function.Consumer;

/**
 * Stand-in for the ad SDK, which no registry serves here: what its ad kinds share. Every answer
 * comes on the main looper. A load fills once ATSDK.init has run, unless noFill is set.
 */
public final class StandIn {
    /** Set by a test: every load then answers no fill. */
    public static boolean noFill = false;
    /** Set by a test: every ready ad then fails to play when shown. */
    public static boolean playFails = false;
    /** The eCPM that every stand-in ad reports. */
    public static double ecpm = 12.5;

    public static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    public static void load(String placementId, Runnable filled, Consumer<AdError> unfilled) {
        mainHandler().post(() -> {
            AdError error = !ATSDK.initialised ? new AdError("2002", "SDK not initialised")
                    : noFill ? new AdError("4001", "no fill") : null;
            if (ATSDK.networkLogDebug) {
                Log.d("ATSDK", "load " + placementId + ": " + (error == null ? "filled" : error.getFullErrorInfo()));
            }
            if (error == null) {
                filled.run();
            } else {
                unfilled.accept(error);
            }
        });
    }

    public static ATAdInfo info() {
        return new ATAdInfo(ecpm);
    }

    public static Button button(Context context, String text, View.OnClickListener onClick) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(onClick);
        return button;
    }

    /** A plain ad: a solid colour with a white label, and a button in its top right corner. */
    public static FrameLayout placeholder(Context context, int colour, String label, String buttonText,
                                          View.OnClickListener onClick) {
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(colour);
        TextView text = new TextView(context);
        text.setText(label);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        view.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.addView(button(context, buttonText, onClick), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return view;
    }

    /** Runs the impression each time the view is attached to a window. */
    public static void onAttach(View view, Runnable impression) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                impression.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
