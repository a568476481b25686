/*
 * Shows a list of contacts and lets the user pick a device contact, then reads that contact's
 * phone numbers, emails and name and moves on to a send-money or add-contact screen. View
 * callbacks such as showContacts, showSuccess and showError change what is on screen, while the
 * injected presenter is attached in onViewCreated and started and stopped with the fragment.
 * Picking a device contact first checks the runtime permission, then opens the system picker. The
 * picked Uri is queried on a worker thread, and the result is posted back to the main thread for a
 * choice dialog or navigation. Dialog and picker results return through onActivityResult under
 * request codes 1, 2 and 3. The loadPending flag survives state saving and makes the first onStart
 * and onViewCreated start loading.
 */
package com.pridalia.touchbanking;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.R$1;
import com.google.inject.Inject;
import com.jakewharton.rxbinding.view.RxView;

import java.io.Serializable;
import java.util.ArrayList;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

import rx.subjects.PublishSubject;

/**
 * Fragment that displays the contact list.
 */
public class ContactListFragment extends BaseFragment4 implements PaymentContract2.View2, PermissionUtils.PermissionCallback {
    public static final String TAG = ContactListFragment.class.getSimpleName();
    /**
     * Registered in onStart and unregistered in onStop, so onRefreshEvent only receives events
     * while the fragment is started.
     */
    private final EventBusManager      busProvider;
    @Inject
    private PaymentContract2.Presenter presenter;
    /**
     * Written by queryContacts and read by loadContact, so queryContacts must run first; both run
     * on the same worker thread.
     */
    private String                    contactId;
    private HostActivity navigator;
    private RecyclerView recyclerView;
    private ViewGroup emptyView;
    /**
     * Last list passed to showContacts; onCreateView reapplies it when the view is rebuilt for the
     * same fragment instance.
     */
    private ArrayList<ContactRecord> contacts;
    /**
     * True on a new instance, kept across state saving and set to false by the first onStart that
     * sees it.
     */
    private boolean loadPending = true;
    /**
     * Passed to each adapter and to presenter.bindContacts, so every adapter built by showContacts
     * feeds the same click stream.
     */
    private PublishSubject<ContactRecord> contactClicks;

    {
        contactClicks = PublishSubject.create();
    }
    {
        busProvider = ServiceLocator.getInstance(EventBusManager.class);
    }

    /**
     * 查询属于该contact的所有电话号码和email
     *
     * @param uri 选中联系人的Uri
     */
    private ArrayList<Endpoint2> queryContacts(Uri uri) {
        // Collects the picked contact's phone entries and then its email entries into one list,
        // phones first. It returns an empty list if the Uri gives no row. Try-with-resources
        // closes every cursor, even when a query throws.
        ArrayList<Endpoint2> numbers = new ArrayList<>();
        try (Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null)) {//查询Uri对应的数据
            // Only the first row is read; with no row, contactId keeps its previous value, which
            // loadContact then uses.
            if (cursor != null && cursor.moveToNext()) {
                String contactId = cursor.getString(cursor.getColumnIndex(XorStrings.getChars(160, "")));
                this.contactId = contactId;
                /**
                 * 取得电话号码(可能存在多个号码)
                 */
                try (Cursor phone = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        R$1.toString("", 90), new String[]{contactId}, null)) {
                    // A null cursor adds nothing, so a contact with no phones still reaches the
                    // email query.
                    if (phone != null)
                        while (phone.moveToNext()) {
                            Endpoint2 endpoint2 = new Endpoint2(XorStrings.getChars(2183, ""), null, phone.getString(phone.getColumnIndex(XorStrings.getChars(71, ""))));
                            numbers.add(endpoint2);
                        }
                }
                /*
                 * Look up the Email
                 */
                try (Cursor email = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null,
                        XorStrings.getChars(6, ""), new String[]{contactId}, null)) {
                    if (email != null)
                        while (email.moveToNext()) {
                            Endpoint2 endpoint2 = new Endpoint2(XorStrings.getChars(969, ""), null, email.getString(email.getColumnIndex(XorStrings.getChars(10, ""))));
                            numbers.add(endpoint2);
                        }
                }
            }
        }
        return numbers;
    }

    /**
     * Hands the endpoints of the picked contact over to the main thread.
     */
    private void deliverContacts(final ArrayList<Endpoint2> endpoints, final ContactRecord record) {
        // This is called from the worker thread started in onActivityResult; posting to the main
        // looper lets onEndpointsLoaded show dialogs and navigate.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(
                new Runnable() {
                    public void run() {
                        onEndpointsLoaded(endpoints, record);
                    }
                }
        );
    }

    /**
     * Construct this fragment.
     */
    public static ContactListFragment newInstance() {
        return new ContactListFragment();
    }

    /**
     * 数据库再次查询 明确但联系人的姓名信息
     */
    private ContactRecord loadContact() {
        // Returns a ContactRecord with its names unset when no row matches; otherwise only the
        // first row in the given sort order is used.
        ContactRecord contact = new ContactRecord();
        String selection = R$1.toString("", 9);
        String[] args = {
                XorStrings.getChars(147, ""), contactId
        };
        try (Cursor profileCursor = getActivity().getContentResolver().query(ContactsContract.Data.CONTENT_URI, null, selection, args, XorStrings.getChars(124, ""))) {
            if (profileCursor != null && profileCursor.moveToNext()) {
                String firstName = profileCursor.getString(profileCursor.getColumnIndex(XorStrings.getChars(177, "")));
                String lastName = profileCursor.getString(profileCursor.getColumnIndex(XorStrings.getChars(-96, "")));
                contact.setFirstName(firstName);
                contact.setLastName(lastName);
            }
        }
        return contact;
    }

    @Override
    public String getPrimaryText() {
        return getString(R.string.popmoney_titlePopmoneyContacts);
    }

    /**
     * Creates a runtime contacts permission request.
     */
    private void requestContactsPermission() {
        // The request code is 4, but onPermissionResult does not check the code.
        PermissionUtils.requestPermission(((BaseBrandedActivity) getActivity()), XorStrings.getChars(891, ""), 4, this);
    }

    /**
     * 联系人权限判定
     */
    private boolean hasContactsPermission() {
        return PermissionUtils.isPermissionGranted(getActivity(), R$1.toString("", 4));
    }

    /**
     * contact 授权回掉
     */
    @Override
    public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // Nothing to judge without a result; only the first permission and grant entry are checked
        // below.
        if (grantResults.length == 0) {
            // Null result, seems to be an odd case to be here.
            return;
        }
        // After a grant, clearError runs again and now opens the picker.
        if (permissions[0].equals(XorStrings.getChars(5, "")) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Carry on with contact fetching.
            clearError();
            return;
        }
        // A plain denial does nothing; only a permanent denial shows the dialog with a settings
        // button.
        if (PermissionUtils.isPermissionPermanentlyDenied(getActivity(), XorStrings.getChars(-50, ""))) {
            PermissionUtils.showMessageDialog(getActivity(), R.string.popmoney_runtimePermissionNeverAskAgain, R.string.popmoney_btnContactsPermissionSetting,
                    R.string.popmoney_btnContactsPermissionSettingCancel, null, R.style.PermissionsAlertDialog);
        }
    }

    /**
     * 选中某个联系人 获取数据
     *
     * @param intent 通讯录app 发起的意图
     */
    public final void handleContactPicked(Intent intent) {
        Uri uri = intent.getData();//获得Contact Uri

        ArrayList<Endpoint2> numbers = queryContacts(uri);
        // Must follow queryContacts, because it reads the contactId field that queryContacts sets.
        ContactRecord contact = loadContact();       //query db for the contact's name

        deliverContacts(numbers, contact);
    }

    @Override
    public void showContact(ContactRecord contact, Endpoint2 endpoint2) {
        NavigationHost temp = navigator;
        SendMoneyFragment fragment = SendMoneyFragment.newInstance(contact, endpoint2);
        temp.navigateTo(fragment, XorStrings.getChars(61, ""), true, true);
    }

    @Override
    public void showEndpoints(ContactRecord contact, ArrayList<Endpoint2> endpoints) {
        // Target request code 1 matches the onActivityResult case that passes the chosen contact
        // and endpoint to presenter.bindSelection.
        DialogFragment dialog = PaymentMethodDialog.newInstance(contact, endpoints);
        dialog.setTargetFragment(this, 1);
        dialog.show(getFragmentManager(), null);
    }

    @Subscribe
    public void onRefreshEvent(ContactListFragment.RefreshEvent event) {
        // The event type is the private RefreshEvent handed to the error dialog in showError; it
        // makes the same presenter call that onStart makes for a pending load.
        presenter.onDestroy();
    }

    @Override
    public void showContacts(ArrayList<ContactRecord> contacts) {
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        // A new adapter is built on each call, but it gets the shared contactClicks subject.
        recyclerView.setAdapter(new ContactListAdapter2(contacts, contactClicks));
        this.contacts = contacts;
    }

    /**
     * Lets the user pick one endpoint when there are several, otherwise opens the add-contact page.
     */
    public final void onEndpointsLoaded(ArrayList endpoints, ContactRecord contact) {
        // More than one endpoint opens a chooser with code 3, handled in onActivityResult. For
        // example, one phone and one email give a size of 2, so the dialog opens.
        if (endpoints.size() > 1) {
            DialogFragment dialog = PaymentMethodDialog.newInstance(contact, endpoints);
            dialog.setTargetFragment(this, 3);
            dialog.show(getFragmentManager(), null);
            return;
        }
        // With exactly one endpoint it is used directly; with none, AddContactFragment gets a null
        // endpoint.
        Endpoint2 endpoint2 = endpoints.isEmpty() ? null : (Endpoint2) endpoints.get(0);
        navigator.navigateTo(AddContactFragment.newInstance(contact, endpoint2), AddContactFragment.TAG, true, true);
    }

    /**
     * Shows the empty contacts disclaimer instead of the list.
     */
    @Override
    public void showSuccess() {
        // The list and the empty disclaimer swap visibility, the reverse of showContacts.
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(ItemInfo itemInfo) {
        // Only the list is hidden; the empty view keeps its current visibility while the dialog
        // shows.
        recyclerView.setVisibility(View.GONE);
        ServiceLocator.getInstance(DialogController.class).
                showPayloadDialog(getContext(), itemInfo.getLabel(), itemInfo.getDescription(), new RefreshEvent(), false);
    }

    @Override
    public void showProgress() {
        LoadingViewHelper.show(getActivity());
    }

    @Override
    public void showSelectedContact(ContactRecord contact, Endpoint2 endpoint2) {
        AddContactFragment fragment = AddContactFragment.newInstance(contact, endpoint2);
        navigator.navigateTo(fragment, AddContactFragment.TAG, true, true);
    }

    @Override
    public void clearError() {
        //选取联系人
        if (hasContactsPermission()) {
            // Despite its name, this method starts contact picking: it opens the picker under
            // request code 2 when permission is held, and otherwise asks for it.
            Intent intent = new Intent(XorStrings.getChars(144, ""));
            //筛选联系人
            intent.setType(R$1.toString("", -13));
            startActivityForResult(intent, 2);
        } else {
            requestContactsPermission();
        }
    }

    /**
     * Hides the loading indicator.
     */
    @Override
    public void hideProgress() {
        LoadingViewHelper.hide(getActivity());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            // onCreateView restores the same flag again from the saved state.
            loadPending = savedInstanceState.getBoolean(R$1.toString("", 45));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Any result other than OK, such as a cancelled picker or dialog, is ignored for every
        // request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:

                    // Result of the chooser opened in showEndpoints.
                    presenter.bindSelection((ContactRecord) data.getSerializableExtra(XorStrings.getChars(84, "")),
                            (Endpoint2) data.getSerializableExtra(R$1.toString("", 65)));
                    break;
                case 2:
                    // Contact lookups run off the main thread.
                    new Thread(new Runnable() {
                        public void run() {
                            handleContactPicked(data);
                        }
                    }).start();
                    return;
                case 3:

                    // Result of the chooser opened in onEndpointsLoaded for a contact with several
                    // endpoints.
                    final AddContactFragment fragment = AddContactFragment.newInstance(
                            (ContactRecord) data.getSerializableExtra(XorStrings.getChars(-81, "")),
                            (Endpoint2) data.getSerializableExtra(XorStrings.getChars(19, "")));
                    navigator.navigateTo(fragment, AddContactFragment.TAG, true, true);
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_list, container, false);
        emptyView = ((ViewGroup) view.findViewById(R.id.layout_empty_contacts_disclaimer));
        recyclerView = ((RecyclerView) view.findViewById(android.R.id.list));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Auto-measure, no fixed size and no nested scrolling make the list size itself to its
        // content rather than scroll on its own.
        recyclerView.getLayoutManager().setAutoMeasureEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        if (savedInstanceState != null) {
            loadPending = savedInstanceState.getBoolean(XorStrings.getChars(-55, ""));
        }
        // Rebuilds the list from the cached contacts without waiting for the presenter.
        if (contacts != null) {
            showContacts(contacts);
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The flag is saved so that a restored fragment does not restart a load that has already
        // run.
        outState.putBoolean(XorStrings.getChars(81, ""), loadPending);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
        // Registered after the presenter starts and released in onStop, matching the presenter's
        // start and stop.
        busProvider.register(this);

        // Runs once per fresh instance; clearing the flag stops later starts from repeating the
        // call.
        if (loadPending) {
            presenter.onDestroy();
            loadPending = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
        busProvider.unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // navigator is set here, so showContact, onEndpointsLoaded and the other navigation paths
        // need the view to have been created.
        navigator = FragmentHost.resolveHost(this);
        navigator.configureToolbar(false, false, true);
        navigator.refreshToolbar();
        // The view is attached before the click streams are bound, so the presenter can call back
        // at once.
        presenter.attachView(this);
        if (loadPending) {
            // onViewCreated runs before onStart clears the flag, so the first view binds contact
            // clicks and later rebuilt views do not.
            presenter.bindContacts(contactClicks);
        }
        // Click streams for the two add-contact rows; the presenter decides what each one does.
        presenter.bindActions(RxView.clicks(view.findViewById(R.id.AddDeviceContactLayout)),
                RxView.clicks(view.findViewById(R.id.AddNewContactLayout)));
    }

    /**
     * Carries no state; its type alone sends bus events to onRefreshEvent.
     */
    private class RefreshEvent implements Serializable    {
    }
}
