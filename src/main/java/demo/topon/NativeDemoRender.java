/*
 * createView builds an empty vertical pair of text views, and renderAdView later fills that same
 * view from an ad. The two depend on a shared child order: index 0 takes the title and index 1 the
 * description.
 */
package demo.topon;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.NativeAd;

/**
 * Renders a native ad's material, its title over its description.
 */
public class NativeDemoRender implements ATNativeAdRenderer {
    private final Context mContext;

    public NativeDemoRender(Context context) {
        mContext = context;
    }

    @Override
    public View createView() {
        LinearLayout view = new LinearLayout(mContext);
        view.setOrientation(LinearLayout.VERTICAL);
        view.addView(new TextView(mContext));
        view.addView(new TextView(mContext));
        return view;
    }

    @Override
    public void renderAdView(View view, NativeAd ad) {
        // The cast and the child indexes assume a view shaped by createView; any other view throws
        // ClassCastException or NullPointerException.
        LinearLayout layout = (LinearLayout) view;
        ((TextView) layout.getChildAt(0)).setText(ad.getTitle());
        ((TextView) layout.getChildAt(1)).setText(ad.getDescriptionText());
    }
}
