/*
 * Shows one WhatsNewItem as a page. newInstance packs the item and a layout resource id into the
 * arguments, and onCreateView inflates that layout and fills the header, description, image and an
 * optional link. onCreateView also saves the image's start margin in contentMargin.
 * updateImageMargin later restores that margin in portrait or replaces it with 15% of the screen
 * width in landscape on wide devices. updateImageMargin runs from onViewCreated and after
 * orientation changes, so the view must already be built. A link click is forwarded to the parent
 * fragment as a LinkClickListener.
 */
package com.pridalia.touchbanking;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.R$1;
import com.pridalia.whatsnew.R;

public class WhatsNewFragment extends Fragment {

    // In landscape on wide devices, indents the image by 15% of the screen width.
    private final void updateImageMargin() {
        // On devices that are not tablet-wide nothing changes, so the layout's own margins stay.
        if (DeviceUtils.isTabletWide(getContext())) {
            FragmentActivity activity = getActivity();
            int parseInt = Integer.parseInt("0");
            ViewGroup.MarginLayoutParams marginParams = null;
            String key;
            int base;
            int offset;
            if (parseInt != 0) {
                key = null;
                base = 0;
                offset = 0;
            } else {
                key = "";
                base = -22;
                offset = 23;
            }
            // key is "" and base - offset is -22 - 23 = -45. The returned service is cast to
            // WindowManager, and a null result leaves the margins alone.
            WindowManager windowManager = (WindowManager) activity.getSystemService(R$1.toString(key, base - offset));
            if (windowManager != null) {
                Rect rect = new Rect();
                Display display;
                if (Integer.parseInt("0") != 0) {
                    display = null;
                    rect = null;
                } else {
                    display = windowManager.getDefaultDisplay();
                }
                // getRectSize fills rect with the display's size in pixels, so a width above the
                // height means landscape.
                display.getRectSize(rect);
                int i;
                if (rect.width() > rect.height()) {
                    // Example: a 2560 x 1600 display gives 0.15 * 2560 = 384 pixels; the cast
                    // drops any fraction.
                    i = (int) (0.15d * rect.width());
                } else {
                    // In portrait the margin read from the layout in onCreateView is put back,
                    // undoing an earlier landscape indent.
                    i = this.contentMargin;
                }
                View root = getView();
                int step;
                String str;
                ImageView imageView;
                if (Integer.parseInt("0") != 0) {
                    step = 5;
                    str = "0";
                    imageView = null;
                } else {
                    imageView = (ImageView) root.findViewById(R.id.ContentImage);
                    str = "0";
                    step = 12;
                }
                ViewGroup.LayoutParams layoutParams;
                if (step != 0) {
                    layoutParams = imageView.getLayoutParams();
                    str = "0";
                } else {
                    layoutParams = null;
                    imageView = null;
                }
                if (Integer.parseInt(str) == 0) {
                    // The image's layout params must be MarginLayoutParams, or this cast throws.
                    // The same value is set as the end margin here and the start margin below, so
                    // the image is indented on both sides.
                    marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    marginParams.setMarginEnd(i);
                }
                marginParams.setMarginStart(i);
                imageView.setLayoutParams(marginParams);
            }
        }
    }

    /**
     * Arguments must hold the int layout id and the WhatsNewItem under the keys from
     * XorStrings.getChars. These keys have to equal the ones newInstance writes, or the lookups
     * find nothing.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Bundle arguments = getArguments();
        int parseInt = Integer.parseInt("0");
        int descriptionRes = 1;
        ViewGroup.LayoutParams layoutParams = null;
        int step;
        String str;
        int layoutRes;
        if (parseInt != 0) {
            step = 7;
            str = "0";
            arguments = null;
            layoutRes = 1;
        } else {
            layoutRes = arguments.getInt(XorStrings.getChars(32, ""));
            str = "0";
            step = 13;
        }
        Parcelable parcelable;
        int step2;
        if (step != 0) {
            parcelable = arguments.getParcelable(XorStrings.getChars(112, ""));
            str = "0";
            step2 = 0;
        } else {
            step2 = step + 8;
            parcelable = null;
            layoutRes = 1;
        }
        View view;
        WhatsNewItem whatsNewItem;
        if (Integer.parseInt(str) != 0) {
            step2 += 12;
            view = null;
            whatsNewItem = null;
        } else {
            whatsNewItem = (WhatsNewItem) parcelable;
            // The layout is inflated without attaching it to viewGroup; the fragment framework
            // attaches the returned root.
            view = layoutInflater.inflate(layoutRes, viewGroup, false);
            step2 += 14;
            str = "0";
        }
        View view2;
        int step3;
        if (step2 != 0) {
            // From here view2 holds the inflated root and view holds the header found in it; later
            // lookups all search view2.
            View header = view.findViewById(R.id.ContentHeader);
            str = "0";
            view2 = view;
            view = header;
            step3 = 0;
        } else {
            step3 = step2 + 5;
            view2 = null;
        }
        TextView textView2;
        int headerRes;
        if (Integer.parseInt(str) != 0) {
            step3 += 14;
            textView2 = null;
            headerRes = 1;
        } else {
            textView2 = (TextView) view;
            // Header, description and image are set from the item's resource ids, so the layout
            // must contain ContentHeader and ContentDescription as TextViews and ContentImage as
            // an ImageView.
            headerRes = whatsNewItem.getHeaderRes();
            step3 += 3;
            str = "0";
        }
        View descriptionView;
        int step4;
        if (step3 != 0) {
            textView2.setText(headerRes);
            descriptionView = view2.findViewById(R.id.ContentDescription);
            str = "0";
            step4 = 0;
        } else {
            step4 = step3 + 5;
            descriptionView = null;
        }
        TextView textView;
        if (Integer.parseInt(str) != 0) {
            step4 += 5;
            textView = null;
        } else {
            textView = (TextView) descriptionView;
            descriptionRes = whatsNewItem.getDescriptionRes();
            step4 += 4;
            str = "0";
        }
        View contentImage;
        int step5;
        if (step4 != 0) {
            textView.setText(descriptionRes);
            contentImage = view2.findViewById(R.id.ContentImage);
            str = "0";
            step5 = 0;
        } else {
            step5 = step4 + 8;
            contentImage = null;
        }
        ImageView imageView;
        if (Integer.parseInt(str) != 0) {
            step5 += 5;
            imageView = null;
        } else {
            imageView = (ImageView) contentImage;
            imageView.setImageResource(whatsNewItem.getImageRes());
            step5 += 11;
        }
        WhatsNewFragment fragment;
        if (step5 != 0) {
            layoutParams = imageView.getLayoutParams();
            fragment = this;
        } else {
            fragment = null;
        }
        // Saves the image's start margin as inflated, before updateImageMargin changes it; a
        // recreated view reads it again from the fresh layout.
        fragment.contentMargin = ((ViewGroup.MarginLayoutParams) layoutParams).getMarginStart();
        // A non-null link URL shows the Link view and makes it clickable; a null one hides it with
        // GONE, so it takes no space.
        if (whatsNewItem.getLinkUrl() != null) {
            View link = view2.findViewById(R.id.Link);
            if (Integer.parseInt("0") == 0) {
                link.setVisibility(View.VISIBLE);
                link = view2.findViewById(R.id.Link);
            }
            final WhatsNewItem linkItem = whatsNewItem;
            link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The parent fragment must implement LinkClickListener, or the cast throws
                    // when the link is tapped. The URL is read from the item at click time.
                    WhatsNewFragment owner = WhatsNewFragment.this;
                    (Integer.parseInt("0") != 0 ? null : (LinkClickListener) owner.getParentFragment())
                            .onLinkClicked(linkItem.getLinkUrl());
                }
            });
            return view2;
        }
        view2.findViewById(R.id.Link).setVisibility(View.GONE);
        return view2;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // updateImageMargin needs getView, which is set once onCreateView has returned, so it runs
        // here. A FragmentLoadException from either call is swallowed and the view keeps its
        // layout margins.
        try {
            super.onViewCreated(view, bundle);
            updateImageMargin();
        } catch (FragmentLoadException e) {
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // 1 and 2 are Configuration.ORIENTATION_PORTRAIT and ORIENTATION_LANDSCAPE; any other
        // value leaves the margins as they are.
        if (configuration.orientation == 1 || configuration.orientation == 2) {
            updateImageMargin();
        }
    }

    /**
     * Start margin of the image as inflated, in pixels, used as the portrait margin; it stays 0
     * until onCreateView runs.
     */
    private int contentMargin = 0;

    /**
     * Builds the fragment with its arguments: the item is stored as a Parcelable under one
     * R$1.toString key and layoutRes as an int under another. Both keys must match the ones
     * onCreateView reads.
     */
    public static WhatsNewFragment newInstance(WhatsNewItem whatsNewItem, int layoutRes) {
        WhatsNewFragment whatsNewFragment = new WhatsNewFragment();
        int step;
        String str;
        Bundle bundle;
        if (Integer.parseInt("0") != 0) {
            step = 10;
            str = "0";
            bundle = null;
            whatsNewFragment = null;
        } else {
            bundle = new Bundle();
            str = "0";
            step = 14;
        }
        if (step != 0) {
            bundle.putParcelable(R$1.toString("", 3), whatsNewItem);
            str = "0";
        } else {
            bundle = null;
        }
        // str is still "0" here, so the layout id is always put into the bundle.
        if (Integer.parseInt(str) == 0) {
            bundle.putInt(R$1.toString("", 6), layoutRes);
        }
        whatsNewFragment.setArguments(bundle);
        return whatsNewFragment;
    }
}
