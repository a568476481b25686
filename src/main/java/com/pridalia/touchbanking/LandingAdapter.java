/*
 * RecyclerView adapter that draws a list of SessionConfig entries as one of three row kinds,
 * chosen by each entry's retry count: 0 a tile with title, image and optional badge, 1 a new-user
 * activation row, 2 an error row. onCreateViewHolder inflates the layout for the kind and resolves
 * the theme's selectable background, which bindLandingItem then applies to enabled tiles. Taps on
 * tiles and activation rows go to the one listener set through setOnItemClickListener, along with
 * the holder's adapter position. The list is kept by reference, so a caller that changes it must
 * notify the adapter.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomImageView;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.fsvframework.R;

import java.util.ArrayList;

/**
 * Represents the adapter for the landing view
 *
 */
public class LandingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list itself, not a copy; its order defines adapter positions, and each entry's
     * getRetryCount picks its row kind.
     */
    private final ArrayList<SessionConfig> items;
    private Context context;
    /**
     * Count shown on the to-do tile's badge; the badge is filled in only when this is above zero.
     */
    private int             badgeCount;
    private OnItemClickListener clickListener;
    /**
     * Resolved again on every onCreateViewHolder call and read in bindLandingItem, so binding
     * depends on at least one holder having been created first.
     */
    private TypedValue selectableBackground;

    /**
     * The landing adapter constructor
     *
     * @param context    The current context from the view
     * @param list       The items to display
     * @param badgeCount The badge count shown on the to do entry
     */
    public LandingAdapter(Context context, ArrayList<SessionConfig> list, int badgeCount) {
        this.context = context;
        this.items = list;
        this.badgeCount = badgeCount;
    }

    /**
     * Replaces any earlier listener; passing null stops click delivery, since both clickable
     * holders check for null before calling it.
     */
    public void setOnItemClickListener(final OnItemClickListener listener) {
        try {
            this.clickListener = listener;
        } catch (final AdapterAccessException exception) {
        }
    }

    @Override
    public int getItemCount() {
        int res = 0;
        try {
            res = items.size();
        } catch (final AdapterAccessException exception) {
        }
        return res;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an entry's id changes when entries are inserted or removed
        // ahead of it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's retry count serves as the view type; values other than 0, 1 or 2 get no
        // layout in onCreateViewHolder and no binding in onBindViewHolder.
        int res = 0;
        try {
            res = items.get(position).getRetryCount();
        } catch (final AdapterAccessException exception) {
        }
        return res;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // Switches on the holder's own type, which was taken from the entry's retry count when
            // the holder was built, so each cast matches the holder class created for that type.
            switch (holder.getItemViewType()) {
                case 0:
                    bindLandingItem((LandingViewHolder) holder, items.get(position));
                    break;
                case 1:
                    bindNewUserItem((NewUserViewHolder) holder, items.get(position));
                    break;
                case 2:
                    bindErrorItem((ErrorViewHolder) holder, items.get(position));
                    break;
                default:
                    break;
            }
        } catch (final AdapterAccessException exception) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The attribute is resolved against the theme of the activity held by ActivityProvider,
        // not the parent's context; resolveRefs true makes resourceId a usable drawable id.
        selectableBackground = new TypedValue();
        ActivityProvider root = ActivityProvider.getInstance();
        FragmentActivity activity = root.getActivity();
        Resources.Theme theme = activity.getTheme();
        int selectionBackgroundId = android.R.attr.selectableItemBackground;
        theme.resolveAttribute(selectionBackgroundId, selectableBackground, true);
        switch (viewType) {
            case 0:
                // Each case inflates with attachToRoot false so RecyclerView adds the view itself;
                // the ternary always inflates because parsing "0" gives zero.
                Context context = parent.getContext();
                LayoutInflater inflater = LayoutInflater.from(context);
                // Inflate the custom layout
                View landingView = Integer.parseInt("0") != 0 ?
                        null : inflater.inflate(R.layout.bp_landingpage_grid, parent, false);
                // Return a new holder instance
                return new LandingViewHolder(landingView);
            case 1:
                Context newUserContext = parent.getContext();
                LayoutInflater newUserInflater = LayoutInflater.from(newUserContext);
                // Inflate the custom layout
                View newUserView = Integer.parseInt("0") != 0 ?
                        null : newUserInflater.inflate(R.layout.bp_new_user_layout, parent,
                        false);
                // Return a new holder instance
                return new NewUserViewHolder(newUserView);
            case 2:
                Context errorContext = parent.getContext();
                LayoutInflater errorInflater = LayoutInflater.from(errorContext);
                // Inflate the custom layout
                View errorView = Integer.parseInt("0") != 0 ?
                        null : errorInflater.inflate(R.layout.bp_error_landing, parent, false);
                // Return a new holder instance
                return new ErrorViewHolder(errorView);
        }
        // Reached only for view types outside 0 to 2.
        return null;
    }

    /**
     * Only AdapterAccessException is caught, so an out-of-range position throws from ArrayList
     * instead of returning null.
     */
    public SessionConfig getItem(int position) {
        SessionConfig res = null;
        try {
            res = items.get(position);
        } catch (final AdapterAccessException exception) {
        }
        return res;
    }

    private void bindLandingItem(LandingViewHolder holder, SessionConfig item) {
        if (Integer.parseInt("0") == 0) {
            // The tile is marked important for accessibility and made focusable both normally and
            // in touch mode, so screen readers and keyboards can reach it.
            holder.itemView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
        final boolean visible = true;
        holder.itemView.setFocusable(visible);
        final boolean arg = true;
        holder.itemView.setFocusableInTouchMode(arg);
        // The to-do tile is recognised by its drawable id: when getTimeout equals bp_to_do and
        // badgeCount is positive, the badge is filled; for example badgeCount 3 shows "3".
        int timeout = R.drawable.bp_to_do;
        if (item.getTimeout() == timeout) {
            if (badgeCount > 0) {
                updateBadge(holder.badgeText);
            }
        }
        String YOURNEW = "";
        if (Integer.parseInt(YOURNEW) != 0) {
            YOURNEW = null;
        } else {
            YOURNEW = context.getResources().getString(R.string.BP_Zelle_title);
        }

        // The Zelle entry gets an extra suffix and is rendered as HTML
        if (YOURNEW.equalsIgnoreCase(item.getName())) {
            // The suffix from R$1.toString is appended and the whole string goes through
            // Html.fromHtml, so markup in the name or suffix is rendered rather than shown as
            // text.
            StringBuilder appendName = Integer.parseInt("0") != 0 ? null :
                    (new StringBuilder());
            appendName.append(item.getName());
            appendName.append(R$1.toString("", 453 / 135));
            holder.titleText.setText(Html.fromHtml(appendName.toString()));
        } else {
            holder.titleText.setText(item.getName());
        }

        // A page size of zero marks the tile unavailable: title disabled and at half opacity, no
        // ripple background; the else branch restores both, which matters because a recycled
        // holder keeps the previous entry's state.
        if (item.getPageSize() == 0) {
            if (Integer.parseInt("0") == 0) {
                holder.titleText.setEnabled(false);
            }
            final float noop = 0.5F;

            holder.titleText.setAlpha(noop);
            holder.itemView.setBackground(null);
        } else {
            if (Integer.parseInt("0") == 0) {
                holder.titleText.setEnabled(true);
            }
            holder.titleText.setAlpha(1.0F);
            holder.itemView.setBackgroundResource(selectableBackground.resourceId);
        }
        if (Integer.parseInt("0") == 0) {
            // getTimeout carries a drawable resource id here, used as the tile image's background.
            holder.landingImage.setBackgroundResource(item.getTimeout());
        }
        holder.landingImage.setVisibility(View.VISIBLE);
    }

    private void bindErrorItem(ErrorViewHolder holder, SessionConfig item) {
        String ERRORX = "0";
        // The name is parsed as HTML through ViewHelper.fromHtml, and getTimeout again supplies
        // the image resource.
        Spanned ERRORY = Integer.parseInt(ERRORX) != 0 ? null : ViewHelper.fromHtml(item.getName());
        holder.errorText.setText(ERRORY);
        holder.errorImage.setImageResource(item.getTimeout());
    }


    private void bindNewUserItem(NewUserViewHolder holder, SessionConfig item) {
        try {
            holder.activateButton.setText(ViewHelper.fromHtml(item.getName()));
        } catch (final AdapterAccessException adapter) {
        }
    }

    /**
     * Both branches set the same circle background and the count as text, so 10 and above look the
     * same as single digits; the background is set only on API 22 and later, older devices keep
     * the layout's own background.
     */
    private void updateBadge(TextView textView) {
        if (badgeCount < 10) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                textView.setBackground(context.getResources().getDrawable(R.drawable
                        .bp_landing_circle, context.getTheme()));
            }
            textView.setText(badgeCount + "");
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                textView.setBackground(context.getResources().getDrawable(R.drawable
                        .bp_landing_circle, context.getTheme()));
            }
            textView.setText("" + badgeCount);
        }
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * Gets the tapped row view and its adapter position, which RecyclerView reports as NO_POSITION
     * (-1) if the row is being removed at that moment.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Stores itself as the item view's tag, so code that holds only the view can get back the
     * holder and its child views.
     */
    public class LandingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public PridaliaCustomTextview titleText;
        public PridaliaCustomImageView landingImage;
        public PridaliaCustomImageView zelleImage;
        public PridaliaCustomTextview badgeText;

        public LandingViewHolder(View itemView) {
            super(itemView);
            itemView.setTag(this);
            titleText = (PridaliaCustomTextview) itemView.findViewById(R.id.title_txt);
            landingImage = (PridaliaCustomImageView) itemView.findViewById(R.id.landingImage);
            zelleImage = (PridaliaCustomImageView) itemView.findViewById(R.id.zelle);
            badgeText = (PridaliaCustomTextview) itemView.findViewById(R.id.badgeText);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * No click listener is registered, so taps on error rows never reach OnItemClickListener.
     */
    public class ErrorViewHolder extends RecyclerView.ViewHolder {
        // Your holder should contain a member variable
        // for any view that will be set as you render a row
        public PridaliaCustomTextview errorText;
        public PridaliaCustomImageView errorImage;

        public ErrorViewHolder(View itemView) {
            super(itemView);
            itemView.setTag(this);
            errorText = (PridaliaCustomTextview) itemView.findViewById(R.id.txtViewError);
            errorImage = (PridaliaCustomImageView) itemView.findViewById(R.id.imgViewError);
        }
    }

    /**
     * The whole row, not just activateButton, is the click target.
     */
    public class NewUserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public PridaliaCustomTextview activateButton;

        public NewUserViewHolder(View itemView) {
            super(itemView);
            itemView.setTag(this);
            activateButton = (PridaliaCustomTextview) itemView.findViewById(R.id.activate_billpay);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
