/*
 * Compound title bar that inflates its layout into itself and keeps the back, title and close
 * views, found by resource names resolved through SdkInfo. init wires the back and close icons to
 * a Listener. The setters return this so calls can be chained. setCloseButton loads the close
 * icon's image from a drawable name and makes the icon visible.
 */
package com.mimeno.core.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.core.data.ResourceKeys;
import com.mimeno.core.helper.SdkInfo;

/**
 * 标题栏：左返回、中标题、右关闭
 */
public class TitleBar extends RelativeLayout {

    public interface Listener {
        void onBackClick();

        void onCloseClick();
    }

    private final ImageView backIv;
    private final TextView titleTv;
    private final ImageView closeIv;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Using this view as the root attaches the layout's views as children, and the
        // findViewById calls below depend on that.
        LayoutInflater.from(context).inflate(SdkInfo.getResId(context, ResourceKeys.LayoutKeys.titleBar, "layout"), this);
        backIv = findViewById(SdkInfo.getResId(context, ResourceKeys.ViewIds.titleBarLeftIv, "id"));
        titleTv = findViewById(SdkInfo.getResId(context, ResourceKeys.ViewIds.titleBarCenterTv, "id"));
        closeIv = findViewById(SdkInfo.getResId(context, ResourceKeys.ViewIds.titleBarRightIv, "id"));
    }

    /**
     * listener must not be null, since both click handlers call it without a check.
     */
    public void init(Activity activity, final Listener listener) {
        backIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBackClick();
            }
        });
        closeIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCloseClick();
            }
        });
    }

    public TitleBar setBackVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the space the icon takes up in the layout.
        backIv.setVisibility(visible ? VISIBLE : INVISIBLE);
        return this;
    }

    public TitleBar setTitle(String title) {
        titleTv.setText(title);
        return this;
    }

    public TitleBar setCloseButton(String drawableName) {
        // drawableName is looked up by name, so it must name a drawable in the host package.
        closeIv.setImageResource(SdkInfo.getResId(getContext(), drawableName, "drawable"));
        closeIv.setVisibility(VISIBLE);
        return this;
    }
}
