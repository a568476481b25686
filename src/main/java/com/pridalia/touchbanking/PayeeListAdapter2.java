/*
 * Binds a mixed list of payees to list rows, where each item is either a Contact or a
 * BillpayMerchant and getView picks the row content from the item's class. Rows are recycled
 * through a ViewHolder kept in the view's tag, so every bind must set each widget's text and
 * visibility again. For a contact, its email and phone token arrays are copied into instance
 * fields, walked in a fixed order to build the row caption and a token list, then cleared;
 * contacts with any token are recorded in tokenMap under their full name. For a merchant, the row
 * shows a network-loaded logo, the merchant name and its first payee's online name.
 */
package com.pridalia.touchbanking;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filterable;
import android.widget.ImageView;

import com.android.volley.R$1;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.pridalia.common.customwidgets.PridaliaCustomImageView;
import com.pridalia.common.customwidgets.PridaliaCustomListView;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.AcctToken;
import com.pridalia.common.dto.BillpayMerchant;
import com.pridalia.common.dto.CardToken;
import com.pridalia.common.dto.Contact;
import com.pridalia.common.dto.EmailToken;
import com.pridalia.common.dto.PhoneToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayeeListAdapter2 extends ArrayAdapter<Object> implements Filterable {
    private Activity activity;
    private List<Contact> contacts = null;
    /**
     * Scratch arrays read during getView; each non-empty one is set back to null after its loop,
     * so a contact that lacks a token list does not show the previous row's tokens.
     */
    private CardToken[] cardTokens;
    private AcctToken[] accountTokens;
    private EmailToken[] emailTokens;
    private PhoneToken[] phoneTokens;
    private PridaliaCustomListView listView;
    /**
     * Maps "first last" to every token string shown for that contact, with the key built exactly
     * like the row's name text. Two contacts with the same full name share one entry and the later
     * bind wins; entries are only added, in getView.
     */
    private Map<String, List<String>> tokenMap = new HashMap<String, List<String>>();
    private String searchText = "";
    /**
     * The same list handed to the ArrayAdapter superclass; getCount reads its size directly.
     */
    private List<Object> items;

    public PayeeListAdapter2(Activity activity2,
                             int resource, List<Object> obj2,
                             PridaliaCustomListView listView) {
        super(activity2, resource, obj2);
        activity = activity2;
        this.listView = listView;
        this.items = obj2;
    }

    /**
     * ViewHolder pattern
     */
    static class ViewHolder {
        public PridaliaCustomRelativeLayout contactLayout;
        public PridaliaCustomTextview nameView;
        public PridaliaCustomTextview tokenView;
        /**
         * Declared as ImageView but filled with a NetworkImageView, which getView relies on when
         * it casts it back to set a logo URL.
         */
        public ImageView logoView;
        public ImageView deviceView;
        public PridaliaCustomImageView arrowView;

    }

    @Override
    public int getCount() {
        // If reading the size throws AdapterException, the adapter reports 0 rows.
        try {
            return items.size();
        } catch (AdapterException ex) {
            return 0;
        }
    }

    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {
        final ViewHolder viewholder;

        // A null view means there is no row to recycle: inflate one, look up its widgets once and
        // cache them in the tag; otherwise reuse the cached holder.
        if (view == null) {
            {
                viewholder = new ViewHolder();
                final LayoutInflater inflater =
                        LayoutInflater.from(getContext());
                view = inflater.inflate(com.pridalia.fsvframework.R.layout.bp_merge_contact_list_item, null);

                viewholder.contactLayout = (PridaliaCustomRelativeLayout) view
                        .findViewById(com.pridalia.fsvframework.R.id.merge_contact);
                viewholder.nameView = (PridaliaCustomTextview) view
                        .findViewById(com.pridalia.fsvframework.R.id.merge_contactName);
                viewholder.tokenView = (PridaliaCustomTextview) view
                        .findViewById(com.pridalia.fsvframework.R.id.merge_contactToken);
                viewholder.logoView = (NetworkImageView) view
                        .findViewById(com.pridalia.fsvframework.R.id.merge_contactSelector);
                viewholder.deviceView = (ImageView) view
                        .findViewById(com.pridalia.fsvframework.R.id.merge_contactdevice);
                viewholder.arrowView = (PridaliaCustomImageView) view
                        .findViewById(com.pridalia.fsvframework.R.id.larrow);

                    /*set color to image resource from different version */
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // API 23 and later use the theme-aware getColorStateList overload; earlier
                        // versions use the one-argument form.
                        viewholder.arrowView.a(activity.getResources().getColorStateList(com.pridalia.fsvframework.R.color.list_view_image, activity.getTheme()));
                    }
                    else
                    {
                        viewholder.arrowView.a(activity.getResources().getColorStateList(com.pridalia.fsvframework.R.color.list_view_image));
                    }
                    // New rows start with the layout, logo and device image hidden; the contact or
                    // merchant branch below shows the parts it needs.
                    viewholder.contactLayout.setVisibility(View.GONE);
                    viewholder.logoView.setVisibility(View.GONE);
                    viewholder.deviceView.setVisibility(View.GONE);

                view.setTag(viewholder);
            }
        } else {
            viewholder = (ViewHolder) view.getTag();
        }
        String tokenString1 = "";
        Object contactObject = getItem(pos);
        // isAssignableFrom is true only when the item's runtime class is Contact itself or one of
        // its supertypes, so a subclass of Contact does not take the contact branch; the merchant
        // test works the same way.
        Contact contactObj = (contactObject.getClass().isAssignableFrom(Contact.class)) ? (Contact) contactObject : null;
        BillpayMerchant merchantObj = (contactObject.getClass().isAssignableFrom(BillpayMerchant.class)) ? (BillpayMerchant) contactObject : null;

        // Safe only because the layout puts a NetworkImageView under this id.
        NetworkImageView logoView = (NetworkImageView) viewholder.logoView;
        ImageView deviceView = viewholder.deviceView;

        if (!ValidationUtils.isNull(contactObj)) {
            // Logs a warning that includes the contact's first name.
            Logger3.logWarning((XorStrings.getChars(118, "")), (R$1.toString((""), 3) + contactObj.getFirstName()));
            int tokenCounter = 0;
            ArrayList<String> tokenList = new ArrayList<String>();
            boolean firstToken = true;

            String firstString = contactObj.getFirstName();
            String secondString = contactObj.getLastName();
            // The arrays are copied only when the contact has the list; otherwise the field keeps
            // what the previous bind left, which is null or an empty array.
            if (!ValidationUtils.isNull(contactObj.getEmailTokenList())) {
                emailTokens = contactObj.getEmailTokenList().getEmailToken();
            }
            if (!ValidationUtils.isNull(contactObj.getPhoneTokenList())) {
                phoneTokens = contactObj.getPhoneTokenList().getPhoneToken();
            }

            viewholder.nameView.setText(new StringBuilder().append(firstString).append(" ").append(secondString).toString());
            // A contact photo URI takes priority; otherwise the default person drawable is used,
            // with the theme-aware getDrawable on API 22 and later.
            if(contactObj.getPhotoURI()!=null)
            {
            	deviceView.setImageURI(Uri.parse(contactObj.getPhotoURI()));
            }
            else
            {
            	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
            	{
            		deviceView.setImageDrawable(activity.getResources().getDrawable(com.pridalia.fsvframework.R.drawable.person_contact, activity.getTheme()));
            	}
            	else
            	{
            		deviceView.setImageDrawable(activity.getResources().getDrawable(com.pridalia.fsvframework.R.drawable.person_contact));
            	}

            }

            // Tokens are taken in the order emails, phones, accounts, cards, and only the first
            // one sets the caption; email and phone captions get a prefix, account and card
            // captions none. Example: two emails and one phone give a three-entry list, a caption
            // built from the first email and tokenCounter 3.
            if (!ValidationUtils.isEmptyArray(this.emailTokens)) {

                for (EmailToken token : emailTokens) {
                    tokenList.add(token.getEmailAddress());
                    tokenString1 = token.getEmailAddress();
                    if (firstToken) {
                        viewholder.tokenView.setText(new StringBuilder(XorStrings.getChars(-59, "")).append(tokenString1).toString());
                        firstToken = false;
                    }
                    tokenCounter++;

                }
                // Cleared so the next bind does not reuse this contact's emails.
                this.emailTokens = null;
            }
            if (!ValidationUtils.isEmptyArray(this.phoneTokens)) {
                for (PhoneToken token : phoneTokens) {
                    tokenList.add(token.getPhone());
                    tokenString1 = token.getPhone();
                    if (firstToken) {
                        viewholder.tokenView.setText(new StringBuilder(XorStrings.getChars(122, "")).append(tokenString1).toString());
                        firstToken = false;
                    }
                    tokenCounter++;
                }
                this.phoneTokens = null;
            }

            if (!ValidationUtils.isEmptyArray(this.accountTokens)) {
                for (AcctToken token : accountTokens) {
                    // Account type and number are joined with no separator, while card type and
                    // number below are joined with a space.
                    tokenString1 = token.getAccountType() + "" + token.getAccountNumber();
                    tokenList.add(tokenString1);
                    if (firstToken) {
                        viewholder.tokenView.setText(token.getAccountType() + "" + token.getAccountNumber());
                        firstToken = false;
                    }
                    tokenCounter++;

                }
                this.accountTokens = null;
            }
            if (!ValidationUtils.isEmptyArray(this.cardTokens)) {
                for (CardToken token : cardTokens) {
                    tokenString1 = token.getCardType() + " " + token.getCardNumber();
                    tokenList.add(tokenString1);
                    if (firstToken) {
                        viewholder.tokenView.setText(token.getCardType() + " " + token.getCardNumber());
                        firstToken = false;
                    }
                    tokenCounter++;

                }
                this.cardTokens = null;
            }
            if (tokenCounter == 0) {
                // Clears the caption so a recycled row does not keep the previous contact's token.
                viewholder.tokenView.setText("");

            }

            if (tokenCounter > 0) {
                // Only contacts with at least one token are stored, keyed by the same full name
                // shown in nameView.
                this.tokenMap.put(new StringBuilder().append(firstString).append(" ").append(secondString).toString(), tokenList);
                viewholder.contactLayout.setVisibility(View.VISIBLE);
                logoView.setVisibility(View.GONE);
                deviceView.setVisibility(View.VISIBLE);

            } else {
                viewholder.contactLayout.setVisibility(View.GONE);
                logoView.setVisibility(View.GONE);
                deviceView.setVisibility(View.GONE);
            }
            // These run after the branch above, so every contact row ends with the layout and
            // device image shown and the logo hidden, whatever the token count.
            viewholder.contactLayout.setVisibility(View.VISIBLE);
            deviceView.setVisibility(View.VISIBLE);
            logoView.setVisibility(View.GONE);


        } else if(!ValidationUtils.isNull(merchantObj)){

        	// Merchant rows show a logo in place of the device image.
        	deviceView.setVisibility(View.GONE);
        	viewholder.deviceView.setVisibility(View.GONE);
            if (merchantObj.getBillerLogoId() != null) {
                try {
                    // The logo is fetched through the shared Volley ImageLoader, and
                    // merchant_default shows until it loads or if it fails. If getting the loader
                    // or setting the URL throws, only the default is set and visibility stays as
                    // the row already had it, hidden for a newly inflated row.
                    ImageLoader imageLoader = ImageLoaderHolder.getInstance().getImageLoader();

                    logoView.setDefaultImageResId(com.pridalia.fsvframework.R.drawable.merchant_default);
                    logoView.setImageUrl(merchantObj.getBillerLogoId(), imageLoader);
                    viewholder.contactLayout.setVisibility(View.VISIBLE);
                    viewholder.deviceView.setVisibility(View.GONE);
	                viewholder.logoView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    logoView.setDefaultImageResId(com.pridalia.fsvframework.R.drawable.merchant_default);

                }
            }else{
            	logoView.setDefaultImageResId(com.pridalia.fsvframework.R.drawable.merchant_default);
            	viewholder.contactLayout.setVisibility(View.VISIBLE);
                viewholder.deviceView.setVisibility(View.GONE);
	            viewholder.logoView.setVisibility(View.VISIBLE);
        	}
        	// Logs a warning that includes the merchant name.
        	Logger3.logWarning((XorStrings.getChars(71, "")), (R$1.toString((""), 138) + merchantObj.getMerchantName()));
        	viewholder.nameView.setText(merchantObj.getMerchantName());
        	// The caption is the first payee's online name, so the merchant must have at least one
        	// payee.
        	viewholder.tokenView.setText(merchantObj.getPayees().get(0).getOnlinePayeeName());

        }


        return view;

    }

}
