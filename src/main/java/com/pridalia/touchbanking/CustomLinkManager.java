/*
 * Builds lists of up to five configurable links from Android resources, and opens a chosen link's
 * URL after a confirmation dialog. LINKS holds one LinkConfig per slot with resource ids for an
 * icon name, two enable flags, a label and two view ids. getLandingLinks and getMenuLinks filter
 * the slots by their boolean flags and look up the icon name in ICONS or WHITE_ICONS.
 * openCustomLink maps a view id to a URL, checks that the intent resolves, registers this object
 * on the event bus, and shows a dialog whose extras are an OpenLinkEvent and a ConfirmEvent.
 * onOpenLinkEvent or onBrowserDismissed then unregisters it, so registration must happen in
 * openCustomLink before either event can arrive.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.text.Html;

import com.android.volley.R$1;
import com.google.inject.Inject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nz.co.lorvario.phone.MobilitiApplication;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

/**
 * Custom link flow control
 */
public class CustomLinkManager {
    /**
     * Immutable menu entry. viewId is the slot's primary link view id, iconRes is a drawable from
     * ICONS or WHITE_ICONS, and label is the display text with HTML removed. Only getMenuLinks
     * builds these.
     */
    public static class LinkItem {
        public final int iconRes;
        public final String label;
        public final int viewId;

        private LinkItem(int viewId, int iconRes, String label) {
            this.viewId = viewId;
            this.iconRes = iconRes;
            this.label = label;
        }
    }

    /**
     * Carries the browser intent. It is Parcelable so it can be given to the dialog builder as an
     * extra, and onOpenLinkEvent subscribes to this type.
     */
    private static final class OpenLinkEvent implements Parcelable {
        public static final Creator<OpenLinkEvent> CREATOR = new Creator<OpenLinkEvent>() {
            // Rebuilds the event from a parcel; a ParcelFlowException from the constructor yields
            // null instead of an event.
            public OpenLinkEvent createFromParcel(Parcel parcel) {
                try {
                    return new OpenLinkEvent(parcel);
                } catch (ParcelFlowException e) {
                    return null;
                }
            }

            public OpenLinkEvent[] newArray(int size) {
                return new OpenLinkEvent[size];
            }
        };
        private final Intent intent;

        public OpenLinkEvent(Intent intent) {
            this.intent = intent;
        }

        /**
         * Reads the intent with Intent's class loader. This must mirror writeToParcel, which
         * writes the intent as the only value.
         */
        public OpenLinkEvent(Parcel parcel) {
            this.intent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
        }

        /**
         * Static accessor used by onOpenLinkEvent to take the intent out of a received event.
         */
        public static Intent getIntent(OpenLinkEvent event) {
            return event.intent;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes only the intent, using the caller's flags; a ConfigFlowException here is
         * swallowed.
         */
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
			try {
				parcel.writeParcelable(this.intent, flags);
			} catch (ConfigFlowException e) {

			}
		}
    }

    /**
     * Field-less marker event. One instance is set as both the secondary and tertiary dialog
     * extra, and onBrowserDismissed subscribes to this type.
     */
    private static final class ConfirmEvent implements Serializable {
        private ConfirmEvent() {
        }
    }

    /**
     * One entry per link slot, five in all, assigned in the static block below.
     */
    private static LinkConfig[] LINKS;
    private static final String TAG = CustomLinkManager.class.getSimpleName();
    /**
     * Maps an icon-name string to a white-variant drawable id; used for landing links and for
     * drawer menus.
     */
    private static Map<String, Integer> WHITE_ICONS;
    /**
     * Maps an icon-name string to a regular drawable id; getMenuLinks uses it when not building a
     * drawer menu.
     */
    private static Map<String, Integer> ICONS;

    /**
     * Injected collaborators: notifier shows dialogs, and eventBus registers this object so the
     * subscriber methods below receive events.
     */
    @Inject
    private DialogController notifier;
    @Inject
    private EventBusManager eventBus;

    static {
        // Runs once when the class loads. If a ConfigFlowException escapes, it is swallowed, and
        // any array or map not yet assigned stays null.
        try {
            // The constructor's argument order is icon, landing flag, menu flag, label, link view
            // id, more-link view id. openCustomLink's switch must list the same view ids.
            LINKS = new LinkConfig[]{new LinkConfig(R.string.link1_icon, R.bool.link1_enabled_landing_page, R.bool.link1_enabled_more_menu, R.string.link1_display_label, R.id.custom_link_1, R.id.custom_link_more_1), new LinkConfig(R.string.link2_icon, R.bool.link2_enabled_landing_page, R.bool.link2_enabled_more_menu, R.string.link2_display_label, R.id.custom_link_2, R.id.custom_link_more_2), new LinkConfig(R.string.link3_icon, R.bool.link3_enabled_landing_page, R.bool.link3_enabled_more_menu, R.string.link3_display_label, R.id.custom_link_3, R.id.custom_link_more_3), new LinkConfig(R.string.link4_icon, R.bool.link4_enabled_landing_page, R.bool.link4_enabled_more_menu, R.string.link4_display_label, R.id.custom_link_4, R.id.custom_link_more_4), new LinkConfig(R.string.link5_icon, R.bool.link5_enabled_landing_page, R.bool.link5_enabled_more_menu, R.string.link5_display_label, R.id.custom_link_5, R.id.custom_link_more_5)};
            WHITE_ICONS = new HashMap();
            WHITE_ICONS.put("", Integer.valueOf(R.drawable.alerts_caution_white));
            WHITE_ICONS.put("", Integer.valueOf(R.drawable.arrow_white));
            WHITE_ICONS.put("", Integer.valueOf(R.drawable.bank_white));
            WHITE_ICONS.put("", Integer.valueOf(R.drawable.coin_white));
            WHITE_ICONS.put("", Integer.valueOf(R.drawable.coupon_white));
            WHITE_ICONS.put("", Integer.valueOf(R.drawable.chain_white));
            WHITE_ICONS.put("", Integer.valueOf(R.drawable.custom_link_2_white));
            WHITE_ICONS.put("", Integer.valueOf(R.drawable.dollar_sign_white));
            WHITE_ICONS.put("", Integer.valueOf(R.drawable.envelope_white));
            WHITE_ICONS.put(R$1.toString("", 4), Integer.valueOf(R.drawable.folder_white));
            WHITE_ICONS.put(R$1.toString("", 273), Integer.valueOf(R.drawable.handshake_white));
            WHITE_ICONS.put(R$1.toString("", 2989), Integer.valueOf(R.drawable.map_location_white));
            WHITE_ICONS.put(R$1.toString("", -46), Integer.valueOf(R.drawable.money_machine_white));
            WHITE_ICONS.put(XorStrings.getChars(2583, ""), Integer.valueOf(R.drawable.percentage_white));
            WHITE_ICONS.put(XorStrings.getChars(765, ""), Integer.valueOf(R.drawable.person_white));
            WHITE_ICONS.put(XorStrings.getChars(118, ""), Integer.valueOf(R.drawable.price_tag_white));
            WHITE_ICONS.put(XorStrings.getChars(3355, ""), Integer.valueOf(R.drawable.speech_bubble_white));
            WHITE_ICONS.put(XorStrings.getChars(-84, ""), Integer.valueOf(R.drawable.star_white));
            WHITE_ICONS.put(R$1.toString("", -40), Integer.valueOf(R.drawable.starburst_white));
            WHITE_ICONS.put(R$1.toString("", 3009), Integer.valueOf(R.drawable.telephone_white));
            ICONS = new HashMap();
            ICONS.put("", Integer.valueOf(R.drawable.alerts_caution));
            ICONS.put("", Integer.valueOf(R.drawable.arrow));
            ICONS.put("", Integer.valueOf(R.drawable.bank));
            ICONS.put("", Integer.valueOf(R.drawable.coin));
            ICONS.put("", Integer.valueOf(R.drawable.coupon));
            ICONS.put("", Integer.valueOf(R.drawable.chain));
            ICONS.put("", Integer.valueOf(R.drawable.custom_link_2));
            ICONS.put("", Integer.valueOf(R.drawable.dollar_sign));
            ICONS.put("", Integer.valueOf(R.drawable.envelope));
            ICONS.put(R$1.toString("", 6), Integer.valueOf(R.drawable.folder));
            ICONS.put(R$1.toString("", 5), Integer.valueOf(R.drawable.handshake));
            ICONS.put(XorStrings.getChars(48, ""), Integer.valueOf(R.drawable.map_location));
            ICONS.put(R$1.toString("", 193), Integer.valueOf(R.drawable.money_machine));
            ICONS.put(XorStrings.getChars(165, ""), Integer.valueOf(R.drawable.percentage));
            ICONS.put(XorStrings.getChars(93, ""), Integer.valueOf(R.drawable.person));
            ICONS.put(XorStrings.getChars(1425, ""), Integer.valueOf(R.drawable.price_tag));
            ICONS.put(XorStrings.getChars(925, ""), Integer.valueOf(R.drawable.speech_bubble));
            ICONS.put(XorStrings.getChars(2457, ""), Integer.valueOf(R.drawable.star));
            ICONS.put(XorStrings.getChars(3, ""), Integer.valueOf(R.drawable.starburst));
            ICONS.put(R$1.toString("", 4), Integer.valueOf(R.drawable.telephone));
        } catch (ConfigFlowException e) {
        }
    }

    /**
     * Returns an IconTitleItem for each slot whose menu-enabled boolean resource is true and whose
     * icon name is in WHITE_ICONS, in slot order, using the more-link view id. Example: if slots 2
     * and 5 are enabled with known icons, the result is two items with ids custom_link_more_2 and
     * custom_link_more_5.
     */
    public List<ListItem> getLandingLinks(Resources resources) {
        List<ListItem> list = new ArrayList();
        // Parsing "0" gives zero, so the loop walks LINKS.
        for (LinkConfig link : Integer.parseInt("0") != 0 ? null : LINKS) {
            if (resources.getBoolean(LinkConfig.getMenuEnabledRes(link))) {
                int i;
                int i2;
                String str2;
                String str3;
                // The icon resource is a string naming an icon. A name not in the map gives null,
                // and that slot adds nothing.
                Integer num3 = WHITE_ICONS.get(resources.getString(LinkConfig.getIconRes(link)));
                if (num3 == null) {
                    String str4 = TAG;
                    StringBuilder stringBuilder = new StringBuilder();
                    str2 = "";
                    if (Integer.parseInt("0") != 0) {
                        i = 14;
                        i2 = 1;
                    } else {
                        i2 = -108;
                        i = 12;
                        str2 = "";
                    }
                    if (i != 0) {
                        stringBuilder.append(XorStrings.getChars(i2, ""));
                        str2 = "";
                    }
                    if (Integer.parseInt(str2) == 0) {
                        stringBuilder.append(LinkConfig.getIconRes(link));
                    }
                    stringBuilder.toString();
                } else {
                    String string = resources.getString(LinkConfig.getLabelRes(link));
                    if (Integer.parseInt("0") != 0) {
                        str3 = null;
                    } else {
                        // Html.fromHtml drops markup and decodes entities, so the label resource
                        // may hold HTML.
                        str3 = Html.fromHtml(string).toString();
                    }
                    list.add(new IconTitleItem(LinkConfig.getMoreLinkViewId(link), str3, num3.intValue()));
                }
            }
        }
        return list;
    }

    /**
     * Returns at most two LinkItem entries for slots whose landing-enabled flag is true and whose
     * icon name resolves. isDrawerMenu picks WHITE_ICONS, otherwise ICONS. Example: if slots 1, 3
     * and 4 qualify, the result holds slots 1 and 3, and the loop stops before reaching 4.
     */
    public List<LinkItem> getMenuLinks(Resources resources, boolean isDrawerMenu) {
        List<LinkItem> list = new ArrayList();
        for (LinkConfig link : Integer.parseInt("0") != 0 ? null : LINKS) {
            if (resources.getBoolean(LinkConfig.getLandingEnabledRes(link))) {
                String str;
                Map map;
                String str2;
                int i;
                int i2;
                int i3;
                // Drawer menus take the white icon set, and each map has its own drawable for a
                // name.
                if (isDrawerMenu) {
                    map = WHITE_ICONS;
                } else {
                    map = ICONS;
                }
                Integer num = (Integer) map.get(resources.getString(LinkConfig.getIconRes(link)));
                // For an unknown icon name, the slot is skipped and does not count toward the
                // two-item cap.
                if (num == null) {
                    String str4 = TAG;
                    StringBuilder stringBuilder = new StringBuilder();
                    if (Integer.parseInt("0") != 0) {
                        str = "0";
                        i = 0;
                        i2 = 0;
                        i3 = 10;
                        str2 = null;
                    } else {
                        str2 = "";
                        i = 62;
                        i2 = -32;
                        i3 = 14;
                        str = "0";
                    }
                    if (i3 != 0) {
                        stringBuilder.append(R$1.toString(str2, i - i2));
                        str = "0";
                    }
                    if (Integer.parseInt(str) == 0) {
                        stringBuilder.append(LinkConfig.getIconRes(link));
                    }
                    stringBuilder.toString();
                } else {
                    String string = resources.getString(LinkConfig.getLabelRes(link));
                    if (Integer.parseInt("0") != 0) {
                        i3 = 15;
                        string = null;
                    } else {
                        string = Html.fromHtml(string).toString();
                        i3 = 8;
                    }
                    // i3 is 8 on this path, so the item is added whenever the icon resolved.
                    if (i3 != 0) {
                        list.add(new LinkItem(LinkConfig.getLinkViewId(link), num.intValue(), string));
                    }
                    // The cap is checked after each add, so the list never grows past two items.
                    if (list.size() >= 2) {
                        break;
                    }
                }
            }
        }
        return list;
    }

    /**
     * Receives the ConfirmEvent extra and unsubscribes this manager, balancing the register2 call
     * in openCustomLink; a ConfigFlowException from unregistering is ignored.
     */
    @Subscribe
    public void onBrowserDismissed(ConfirmEvent event) {
		try {
			this.eventBus.unregister2(this);
		} catch (ConfigFlowException e) {

		}
	}

    /**
     * Unregisters first, then starts the intent from the activity the application reports as
     * current, not from the activity passed to openCustomLink.
     */
    @Subscribe
    public void onOpenLinkEvent(OpenLinkEvent event) {
        EventBusManager eventBus = this.eventBus;
        int integer2 = Integer.parseInt("0");
        FragmentActivity activity = null;
        int i;
        Class<MobilitiApplication> applicationClass;
        if (integer2 != 0) {
            i = 4;
            applicationClass = null;
        } else {
            eventBus.unregister2(this);
            applicationClass = MobilitiApplication.class;
            i = 11;
        }
        (i != 0 ? ServiceLocator.getInstance(applicationClass).getCurrentActivity() : activity).startActivity(OpenLinkEvent.getIntent(event));
    }

    /**
     * Returns false for a view id outside the ten link ids, or when no app can handle the URL.
     * Otherwise it registers for events, hands a confirmation dialog to the notifier and returns
     * true without waiting for the user.
     */
    public boolean openCustomLink(int viewId, FragmentActivity activity) {
        Resources resources = activity.getResources();
        int i1 = 0;
        int urlRes;
        // Each slot has two view ids, the main link and the more-menu entry, and both open the
        // same URL resource.
        switch (viewId) {
            case R.id.custom_link_1:
            case R.id.custom_link_more_1:
                urlRes = R.string.link1_url;
                break;
            case R.id.custom_link_2:
            case R.id.custom_link_more_2:
                urlRes = R.string.link2_url;
                break;
            case R.id.custom_link_3:
            case R.id.custom_link_more_3:
                urlRes = R.string.link3_url;
                break;
            case R.id.custom_link_4:
            case R.id.custom_link_more_4:
                urlRes = R.string.link4_url;
                break;
            case R.id.custom_link_5:
            case R.id.custom_link_more_5:
                urlRes = R.string.link5_url;
                break;
            default:
                return false;
        }
        String string = resources.getString(urlRes);
        // The intent check and the dialog strings use the Context from ServiceLocator. The
        // activity parameter only supplies the resources for the URL.
        Object instance = ServiceLocator.getInstance(Context.class);
        int parseInt = Integer.parseInt("0");
        ClickToCallDialogFragment emptyDialog = null;
        Intent intent;
        Context context;
        if (parseInt != 0) {
            intent = null;
            context = null;
        } else {
            context = (Context) instance;
            intent = IntentFactory.createViewUriIntent(string);
        }
        // The check runs before register2, so a failed check leaves no event-bus registration
        // behind.
        if (!IntentFactory.isIntentResolvable(context, intent)) {
            this.notifier.showMessageDialog(context, context.getString(R.string.shared_msgNoBrowserAvailable));
            return false;
        }
        EventBusManager eventBus = this.eventBus;
        ConfirmEvent confirmEvent;
        if (Integer.parseInt("0") != 0) {
            confirmEvent = null;
        } else {
            // Registering before the dialog is built means this object is subscribed before the
            // dialog exists.
            eventBus.register2(this);
            confirmEvent = new ConfirmEvent();
        }
        // The message and the positive button text come from shared string resources.
        ClickToCallDialogFragment.Builder builder = new ClickToCallDialogFragment.Builder(context.getString(R.string.shared_confirmOpenCustomLink),
                context.getString(R.string.shared_btnOk));
        int i3;
        String str;
        OpenLinkEvent openLinkEvent;
        if (Integer.parseInt("0") != 0) {
            i3 = 11;
            str = "0";
            openLinkEvent = null;
        } else {
            openLinkEvent = new OpenLinkEvent(intent);
            i3 = 9;
            str = "0";
        }
        String cancelText;
        if (i3 != 0) {
            // The OpenLinkEvent becomes the primary extra; its type is the one onOpenLinkEvent
            // subscribes to.
            builder = builder.setExtra(openLinkEvent);
            cancelText = context.getString(R.string.shared_btnCancel);
            str = "0";
        } else {
            i1 = i3 + 8;
            cancelText = null;
        }
        // Trace: i3 is 9, so the branch above that adds 8 is skipped and i1 stays 0. str is "0",
        // so i1 becomes 10 here, which lets the tertiary extra be set below.
        if (Integer.parseInt(str) != 0) {
            i1 += 4;
        } else {
            // The cancel string goes to setTitle, and the ConfirmEvent becomes the secondary
            // extra.
            builder = builder.setTitle(cancelText).setSecondaryExtra(confirmEvent);
            i1 += 10;
            str = "0";
        }
        String title;
        if (i1 != 0) {
            // The tertiary extra reuses the same ConfirmEvent, so both extras have the type
            // onBrowserDismissed subscribes to.
            builder = builder.setTertiaryExtra(confirmEvent);
            title = context.getString(R.string.shared_dialog_confirm_title);
            str = "0";
        } else {
            title = null;
        }
        // The confirm-title string is passed to setTag, then the dialog is built.
        ClickToCallDialogFragment dialog = Integer.parseInt(str) == 0 ? builder.setTag(title).build() : emptyDialog;
        // Hands the built dialog to the notifier; the method returns true right after.
        this.notifier.getDialogTag(dialog);
        return true;
    }

    /**
     * Resource ids for one link slot; callers read the fields through static accessors that take
     * the instance.
     */
    private static class LinkConfig {
        private final int iconRes;
        private final int labelRes;
        private final int landingEnabledRes;
        private final int linkViewId;
        private final int menuEnabledRes;
        private final int moreLinkViewId;

        private LinkConfig(int iconRes, int landingEnabledRes, int menuEnabledRes, int labelRes, int linkViewId, int moreLinkViewId) {
            this.iconRes = iconRes;
            this.landingEnabledRes = landingEnabledRes;
            this.menuEnabledRes = menuEnabledRes;
            this.labelRes = labelRes;
            this.linkViewId = linkViewId;
            this.moreLinkViewId = moreLinkViewId;
        }

        public static int getIconRes(LinkConfig link) {
            return link.iconRes;
        }

        public static int getLabelRes(LinkConfig link) {
            return link.labelRes;
        }

        public static int getLandingEnabledRes(LinkConfig link) {
            return link.landingEnabledRes;
        }

        public static int getLinkViewId(LinkConfig link) {
            return link.linkViewId;
        }

        public static int getMenuEnabledRes(LinkConfig link) {
            return link.menuEnabledRes;
        }

        public static int getMoreLinkViewId(LinkConfig link) {
            return link.moreLinkViewId;
        }
    }
}
