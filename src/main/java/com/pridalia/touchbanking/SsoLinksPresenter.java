/*
 * Runs the accounts landing screen through the transfer view. loadAccounts fetches the accounts
 * that have the ACCOUNT_LIST capability, stores them in the accounts field and trims them to a
 * limit; the limit comes from the caller's two flags and from whether any prompt is pending, and
 * no trimming happens once showAll is set. onStart2 and onPrimary register and unregister this
 * object on the same buses under the same feature checks. Bus handlers pass their events on to the
 * card controls, companion app launcher, view contract and feature handler. hideSpinner, canRetry
 * and setFilters read the stored accounts, so loadAccounts has to run first.
 */
package com.pridalia.touchbanking;

import android.content.res.Resources;

import com.android.volley.R$1;
import com.pridalia.accounts.AccountsRepository;
import com.pridalia.accounts.models.Account;
import com.pridalia.accounts.models.Capabilities;
import com.pridalia.sso.models.Type;
import com.google.inject.Inject;

import java.util.Iterator;
import java.util.List;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

/**
 * Presenter for the accounts landing screen: limits the visible account list,
 * decides which prompts are shown and opens SSO links.
 */
public class SsoLinksPresenter implements BankingContracts.BankingPresenter
{
	/**
	 * Each showStep(n) call in this class pairs with the action selectPosition(n) performs: 1
	 * refreshes card controls, 2 opens the companion app dialog, 3 shows the chosen SSO service
	 * and 4 scrolls to the top.
	 */
	public static final int STEP_CARD_CONTROLS = 1;
	public static final int STEP_COMPANION_APP = 2;
	public static final int STEP_SSO_LINK = 3;
	public static final int STEP_SCROLL_TO_TOP = 4;
	public static final String TAG = "";

	@Inject
	private CardControlsCallback2 cardControls;

	@Inject
	private ViewContract viewContract;

	@Inject
	private MoreMenuPresenter moreMenuPresenter;

	@Inject
	private AccountRepository accountRepository;

	@Inject
	private TouchBankingController controller;

	@Inject
	private AccountsRepository accountsRepository;

	@Inject
	private CompanionAppLauncher companionAppLauncher;

	@Inject
	private SessionController sessionController;

	/**
	 * The list stored by the latest loadAccounts call; it is null until that method first runs.
	 */
	private List<Account> accounts;

	@Inject
	public FeatureHandler featureHandler;

	@Inject
	public SsoLinkListPresenter ssoLinkPresenter;

	/**
	 * The credit-card service picked by saveAccountAlias. selectPosition(STEP_SSO_LINK) reads it
	 * again, so it must keep its value while step 3 is pending.
	 */
	private ServiceItem selectedItem;

	private Resources resources;

	@Inject
	private UserSession userSession;

	private BankingContracts.TransferView transferView;

	/**
	 * Only showAllAccounts sets this, and nothing here clears it; once it is true, loadAccounts
	 * returns the full list.
	 */
	private boolean showAll;

	public SsoLinksPresenter(BankingContracts.TransferView argument, Resources arguments)
	{
		this.transferView = argument;
		this.resources = arguments;
		// Fills the @Inject fields, which stay null until this call. transferView and resources
		// are assigned just before it.
		ServiceLocator.getKernel().injectMembers(this);
	}

	/**
	 * Finds the link whose relation matches the decoded key and passes its URL and token
	 * (both null when nothing matches) to the view.
	 */
	private void selectSsoLink(List<AuthLinkList.AuthLink> links)
	{
		Iterator<AuthLinkList.AuthLink> iterator = links.iterator();
		String tokenString;
		String destinationUrl;
		while (true)
		{
			boolean hasNext = iterator.hasNext();
			// tokenString is reset on every pass, so it only keeps a value if the link that
			// matched carries an ssoToken.
			tokenString = null;
			if (!hasNext)
			{
				destinationUrl = null;
				break;
			}
			Object next = iterator.next();
			int step;
			int key;
			AuthLinkList.AuthLink link;
			// Integer.parseInt("0") is 0, so link becomes the current element and key goes 20,
			// then 20 + 82 = 102, before it is passed to the decoder.
			if (Integer.parseInt("0") != 0)
			{
				step = 6;
				key = 0;
				link = null;
			}
			else
			{
				link = (AuthLinkList.AuthLink) next;
				key = 20;
				step = 10;
			}
			String encoded;
			if (step != 0)
			{
				key += 82;
				encoded = "";
			}
			else
			{
				key = 1;
				encoded = null;
			}
			// The match ignores case; the first link that matches wins, and the links after it are
			// never looked at.
			if (!StringDecoder.getChars(key, encoded).equalsIgnoreCase(link.rel))
			{
				continue;
			}
			destinationUrl = link.href;
			if (link.ssoToken != null)
			{
				tokenString = link.ssoToken.tokenValue;
			}
			break;
		}
		// The view is called even when no link matched, and then both arguments are null.
		this.transferView.showTitledMessage(destinationUrl, tokenString);
	}

	/**
	 * Works out how many accounts loadAccounts shows. With viewAppLink it is 8 when viewAll is set
	 * and 5 otherwise. Without it, the limit is 4 while a prompt is pending and otherwise the full
	 * size of accounts, which means no trimming. If a PresenterException is thrown, the limit is 0
	 * and loadAccounts returns an empty sublist.
	 */
	private int visibleAccountLimit(boolean viewAppLink, boolean viewAll)
	{
		int returnValue;
		if (viewAppLink)
		{
			if (viewAll)
			{
				returnValue = 8;
			}
			else
			{
				returnValue = 5;
			}
		}
		else
		{

			try
			{
				returnValue = hasPendingPrompts() ? 4 : accounts.size();
			}
			catch (PresenterException argument)
			{
				returnValue = 0;
			}
		}
		return returnValue;
	}

	private boolean shouldShowCardOption()
	{

		boolean result;
		// The session is looked up through the service locator, so this local hides the injected
		// userSession field.
		UserSession userSession = ServiceLocator.getInstance(UserSession.class);
		// Returns true only when the view reports valid and the session level is anything other
		// than NONE.
		if (transferView.isValid())
		{
			UserSession.SessionLevel sessionLevel = userSession.getSessionLevel();
			if (sessionLevel != UserSession.SessionLevel.NONE)
			{
				result = true;
			}
			else
			{
				result = false;
			}
		}
		else
		{
			result = false;
		}
		return result;
	}

	/**
	 * Returns true when the view is valid and either the status code name matches one of two
	 * decoded values or the status flag matches a third; every match ignores case. An invalid view
	 * gives false.
	 */
	private boolean shouldShowPaymentPrompt()
	{
		UserSession userSession = ServiceLocator.getInstance(UserSession.class);
		boolean valid = this.transferView.isValid();
		boolean result = true;
		if (valid)
		{
			if (userSession.getStatusCode().name().equalsIgnoreCase(StringDecoder.getChars(Integer.parseInt("0") != 0 ? 1 : 1599, "")))
			{
				return result;
			}
			String statusCode = userSession.getStatusCode().name();
			int flag = Integer.parseInt("0");
			int dividend = 256;
			String encoded;
			int divisor;
			if (flag != 0)
			{
				encoded = null;
				divisor = 256;
			}
			else
			{
				encoded = "";
				dividend = 954;
				divisor = 179;
			}
			// With the parsed flag at 0, the decoder key is 954 / 179, and integer division makes
			// that 5.
			if (statusCode.equalsIgnoreCase(R$1.toString(encoded, dividend / divisor)))
			{
				return result;
			}
			if (userSession.getStatusFlag().equalsIgnoreCase(StringDecoder.getChars(Integer.parseInt("0") != 0 ? 1 : 3, "")))
			{
				return true;
			}
		}
		return false;
	}

	private boolean shouldShowCreditCardPrompt()
	{
		UserSession userSession;
		boolean result;
		userSession = ServiceLocator.getInstance(UserSession.class);
		boolean valid = this.transferView.isValid();
		result = false;
		if (valid)
		{
			// Leads to true when the user is eligible, or when the enrollment code matches the
			// value decoded with key 6, or when it matches the value decoded with key 5 * 17 = 85.
			// Any other code returns false.
			if (!EnrollmentUtils.isEligible(userSession)
					&& !userSession.getEnrollmentCode().equalsIgnoreCase(StringDecoder.getChars(Integer.parseInt("0") != 0 ? 1 : 6, "")))
			{
				String enrollmentCode = userSession.getEnrollmentCode();
				String encoded;
				int factor;
				int multiplier;
				if (Integer.parseInt("0") != 0)
				{
					encoded = null;
					factor = 1;
					multiplier = 0;
				}
				else
				{
					encoded = "";
					factor = 5;
					multiplier = 17;
				}
				if (!enrollmentCode.equalsIgnoreCase(R$1.toString(encoded, factor * multiplier)))
				{
					return result;
				}
			}
			result = true;
		}
		return result;
	}

	/**
	 * True as soon as any of the landing prompts applies.
	 */
	private boolean hasPendingPrompts()
	{
		// The chain stops at the first term that is true, so the later session lookups run only
		// after every earlier check has come back false. A view contract that is not ready counts
		// as a pending prompt on its own.
		return !viewContract.isReady()
				|| cardControls.isEnabled()
				|| companionAppLauncher.isCompanionAppSupported()
				|| hasStoredToken()
				|| isEligibleForOffer()
				|| featureHandler.isActive()
				|| shouldShowCardOption()
				|| shouldShowPaymentPrompt()
				|| shouldShowCreditCardPrompt()
				|| ssoLinkPresenter.hasItems();
	}

	private boolean isEligibleForOffer()
	{
		// If the eligibility check throws a PresenterException, the user is treated as not
		// eligible.
		try
		{
			return EnrollmentUtils.isEligible(ServiceLocator.getInstance(UserSession.class));
		}
		catch (PresenterException e)
		{
			return false;
		}
	}

	private boolean hasStoredToken()
	{
		String accounts = ServiceLocator.getInstance(UserSession.class).getStoredToken();
		// Returns true for any stored token that is not null, except the value decoded with key
		// 42; that comparison ignores case.
		return accounts != null && !R$1.toString("", 42).equalsIgnoreCase(accounts);
	}

	private boolean hasSelectedAccount()
	{
		// This match is case-sensitive, unlike the other decoded comparisons in this class.
		return (Integer.parseInt("0") == 0 ? R$1.toString("", 165) : "").equals(this.userSession.getSelectedAccountId());
	}

	@Override
	public void onStart2()
	{
		// Every registration here has an unregister in onPrimary under the same condition. If a
		// condition changes between the two calls, the registrations no longer match.
		EventBusManager eventBusManager = ServiceLocator.getInstance(EventBusManager.class);
		if (Integer.parseInt("0") == 0)
		{
			eventBusManager.register2(this);
		}
		if (this.cardControls.isEnabled())
		{
			ServiceLocator.getInstance(CardControlsCallback.class).register(this);
		}
		if (this.companionAppLauncher.isCompanionAppSupported())
		{
			ServiceLocator.getInstance(StorageException6.class).register(this);
		}
		if (hasStoredToken())
		{
			ServiceLocator.getInstance(BaseAlertHost.class).register(this);
		}
		if (this.viewContract.isReady())
		{
		}
		else
		{
			RestCallbackHandler accounts2 = ServiceLocator.getInstance(RestCallbackHandler.class);
			if (Integer.parseInt("0") == 0)
			{
				accounts2.register(this);
			}
			ServiceLocator.getInstance(ServiceApiCallback.class).register(this);
		}
		MintLogger.INSTANCE.logEvent(R$1.toString("", 4));
	}

	@Override
	public void selectPosition(int paramInt)
	{
		try
        {
            // A position with no matching case is ignored.
            switch(paramInt)
            {
                case STEP_CARD_CONTROLS:
                    this.cardControls.refresh();
                    return;
                case STEP_COMPANION_APP:
                    this.companionAppLauncher.showCompanionAppDialog(true);
                    return;
                case STEP_SSO_LINK:
                    this.transferView.showTransferDetails(this.ssoLinkPresenter, this.selectedItem);
                    return;
				case STEP_SCROLL_TO_TOP:
					this.transferView.scrollToTop();
					return;
                default:
                    return;
            }
        }
        catch (PresenterException localPresenterException)
        {
        }
        return;
	}

	@Override
	public void saveAccountAlias(Account paramAccount, String paramString)
	{
		// A null account does nothing.
		if (paramAccount == null)
		{
		}
		else
		{
			try
			{
				// Without a selected account, or when the account has no SSO links, the method
				// falls through to an account sync.
				if ((hasSelectedAccount()) && (paramAccount.getSsoLinks() != null) && (paramAccount.getSsoLinks().size() > 0))
				{
					// Cleared first, so a service left over from an earlier account is never
					// reused when this account has no credit-card entry.
					this.selectedItem = null;
					Iterator localIterator = paramAccount.getSsoLinks().iterator();
					while (localIterator.hasNext())
					{
						ServiceItem localMoneyTransferService = (ServiceItem)localIterator.next();
						if (localMoneyTransferService.getType() != Type.CreditCard)
						{
							continue;
						}
						this.selectedItem = localMoneyTransferService;
						// The service takes the account's display name before it is shown.
						this.selectedItem.setDisplayName(paramAccount.getDisplayAccountName());
						break;
					}
					if (this.selectedItem != null)
					{
						// A sensitive service that needs reauthentication shows step 3 and stops
						// there, leaving selectedItem set for selectPosition(STEP_SSO_LINK).
						if (this.userSession.requiresReauthentication(this.selectedItem.isSensitive()))
						{
							this.transferView.showStep(3);
							return;
						}
						this.transferView.showTransferDetails(this.ssoLinkPresenter, this.selectedItem);
						return;
					}
				}
				// This line is also reached when the account has SSO links but none of them is of
				// type CreditCard.
				this.controller.startAccountSync(paramAccount);
				return;
			}
			catch (PresenterException localPresenterException) {}
		}
	}
	
	@Subscribe
	public void onSubscriptionsEvent(GetSubscriptionsRequest paramGetSubscriptionsRequest)
	{
		// Handles one delivery only: it unregisters from PushBus, which logout registers, before
		// handing the result to the feature handler.
		PushBus localPushBus = ServiceLocator.getInstance(PushBus.class);
		if (Integer.parseInt("0") == 0) {
			localPushBus.unregister(this);
		}
		this.featureHandler.onSubscriptionsLoaded(paramGetSubscriptionsRequest);
	}
	
	@Subscribe
	public void onSsoLinksLoaded(ApiResponse<AuthLinkList> response)
	{
		// The fields are cleared on both paths. On failure the response reports its own result,
		// and no link is selected.
		this.transferView.clearFields();
		if (response.isSuccessful())
		{
			selectSsoLink(response.getResult().links);
			return;
		}
		response.notifyResult();
	}
	
	@Subscribe(priority=2, sticky=true)
	public void onCardEvent(LoginState paramLoginState)
	{
		// Because the parsed values are all 0, checkValue ends at 13, so the switch always runs.
		// Only AUTHENTICATED does anything, and it dismisses the view.
		String number = "0";
		int step;
		if (Integer.parseInt("0") != 0)
		{
			step = 9;
		}
		else
		{
			R$1.toString("", 3);
			step = 14;
			number = "0";
		}
		int checkValue = 0;
		StringBuilder builder;
		if (step != 0)
		{
			builder = new StringBuilder();
			number = "0";
			step = 0;
		}
		else
		{
			step += 10;
			builder = null;
		}
		String encoded;
		int base;
		int offset;
		if (Integer.parseInt(number) != 0)
		{
			step += 4;
			encoded = null;
			base = 0;
			offset = 0;
		}
		else
		{
			encoded = "";
			base = -20;
			offset = -37;
			step += 13;
			number = "0";
		}
		if (step != 0)
		{
			builder.append(R$1.toString(encoded, base - offset));
			number = "0";
		}
		else
		{
			checkValue = step + 4;
		}
		if (Integer.parseInt(number) == 0)
		{
			builder.append(paramLoginState).toString();
		}
		checkValue += 13;
		if (checkValue != 0)
		{
			switch (paramLoginState)
			{
				case AUTHENTICATED:
					this.transferView.dismiss();
					break;
				default:
					break;
			}
		}
	}
	
	@Subscribe
	public void onTokenResponse(ResponseTypeDescriptor paramResponseTypeDescriptor)
	{
		// A PresenterException from the delegate is swallowed here and in the forwarding handlers
		// below, so it never reaches the caller.
		try
		{
			this.companionAppLauncher.onTokenResponse(paramResponseTypeDescriptor);
			return;
		}
		catch (PresenterException localPresenterException) {}
	}
	
	@Subscribe
	public void onDownloadCancelEvent(CompanionAppLauncher.DownloadCancelEvent paramDownloadCancelEvent)
	{
		try
		{
			this.companionAppLauncher.onCancelDownload(paramDownloadCancelEvent);
			return;
		}
		catch (PresenterException localPresenterException) {}
	}
	
	@Subscribe
	public void onDownloadAppEvent(CompanionAppLauncher.DownloadAppEvent paramDownloadAppEvent)
	{
		try
		{
			this.companionAppLauncher.onDownloadClicked(paramDownloadAppEvent);
			return;
		}
		catch (PresenterException localPresenterException) {}
	}
	
	@Subscribe
	public void onErrorRecordLoaded(ErrorRecordLoader paramErrorRecordLoader)
	{
		try
		{
			this.cardControls.bindCardControl(paramErrorRecordLoader);
			return;
		}
		catch (PresenterException localPresenterException) {}
	}
	
	@Subscribe
	public void onCardControlsErrors(CardControlsErrorsRequest paramCardControlsErrorsRequest)
	{
		try
		{
			this.cardControls.bindCardAlerts(paramCardControlsErrorsRequest);
			return;
		}
		catch (PresenterException localPresenterException) {}
	}
	
	@Subscribe
	public void onEventRefresh(SessionEventHandler.RefreshEvent paramRefreshEvent)
	{
		try
		{
			this.viewContract.setListener(paramRefreshEvent);
			return;
		}
		catch (PresenterException localPresenterException) {}
	}
	
	@Subscribe
	public void onErrorResponse(ErrorResponse3 paramErrorResponse3)
	{
		try
		{
			this.viewContract.setResponseHandler(paramErrorResponse3);
			return;
		}
		catch (PresenterException localPresenterException) {}
	}
	
	@Override
	public void setAutoRefresh(boolean paramBoolean)
	{
		try
		{
			this.transferView.setBusy(paramBoolean);
			return;
		}
		catch (PresenterException localPresenterException) {}
	}
	
	@Override
	public void setFilters(boolean paramBoolean1, boolean paramBoolean2)
	{
		// Java evaluates the left side first, so this is the size of accounts from before this
		// loadAccounts call. For example, with 7 accounts, no app link and a pending prompt, the
		// limit is 4; 7 > 4, so the view is enabled.
		this.transferView.setEnabledState((Integer.parseInt("0") != 0 ? 1 : this.accounts.size()) > loadAccounts(paramBoolean1, paramBoolean2).size());
	}
	
	@Override
	public List<Account> loadAccounts(boolean paramBoolean1, boolean paramBoolean2)
	{
		String number = "0";
		int step;
		List<Account> list;
		if (Integer.parseInt("0") != 0)
		{
			step = 9;
			list = null;
		}
		else
		{
			// Accounts are fetched again on every call and replace the stored list.
			list = this.accountsRepository.getAccountsThatHaveCapability(Capabilities.ACCOUNT_LIST);
			step = 11;
			number = "0";
		}

		int max = 1;
		if (step != 0)
		{
			this.accounts = list;
			number = "0";
		}
		else
		{
			paramBoolean1 = true;
		}
		// number stays "0" here, so the limit always comes from visibleAccountLimit using the
		// caller's flags.
		if (Integer.parseInt(number) == 0)
		{
			max = visibleAccountLimit(paramBoolean1, paramBoolean2);
		}

		if (this.showAll || this.accounts.size() <= max){
			return this.accounts;
		}
		// subList returns a view backed by accounts. For example, with 6 accounts, viewAppLink set
		// and viewAll clear, the limit is 5 and this returns the first 5.
		return this.accounts.subList(0, max); // getting subset of accounts that are to be displayed
	}
	
	@Override
	public void onPrimary()
	{
		// Undoes the registrations made in onStart2, checking the same conditions. The two
		// callback handlers are unregistered in the reverse order.
		EventBusManager localEventBusManager = ServiceLocator.getInstance(EventBusManager.class);
		if (Integer.parseInt("0") == 0) {
			localEventBusManager.unregister2(this);
		}
		if (this.cardControls.isEnabled()) {
			ServiceLocator.getInstance(CardControlsCallback.class).unregister(this);
		}
		if (this.companionAppLauncher.isCompanionAppSupported()) {
			ServiceLocator.getInstance(StorageException6.class).unregister(this);
		}
		if (hasStoredToken()) {
			ServiceLocator.getInstance(BaseAlertHost.class).unregister(this);
		}
		if (!this.viewContract.isReady())
		{
			ServiceApiCallback localServiceApiCallback = ServiceLocator.getInstance(ServiceApiCallback.class);
			if (Integer.parseInt("0") == 0) {
				localServiceApiCallback.unregister(this);
			}
			ServiceLocator.getInstance(RestCallbackHandler.class).unregister(this);
		}
		MintLogger.INSTANCE.logEvent(StringDecoder.getChars(65, ""));
	}
	
	@Override
	public void clearFilters()
	{
		try
		{
			this.viewContract.dismiss();
			return;
		}
		catch (PresenterException localPresenterException) {}
	}
	
	@Override
	public boolean hasChanges(boolean paramBoolean1, boolean paramBoolean2)
	{
		// Returns true when more than one account would be shown for these flags; calling
		// loadAccounts also refreshes the stored list.
		return loadAccounts(paramBoolean1, paramBoolean2).size() > 1;
	}

	@Override
	public void hideSpinner()
	{
		// Does nothing unless some prompt is pending. Otherwise each prompt below is checked on
		// its own, so one call can trigger several view callbacks.
		if (!hasPendingPrompts())
		{
		}
		else
		{
			// Reads the stored list, so loadAccounts must already have run.
			if (this.accounts.size() > 0)
			{
				this.transferView.onAccept();
			}
			if ((isEligibleForOffer()) && (LoginState.AUTHENTICATED == this.sessionController.getState()) && (BillpaySsoFragment.getInstance().isQuickLinkEnabled()))
			{
				this.transferView.showMessage(this.resources.getString(R.string.whatsnew_zelle_quick_link_heaer));
			}

			boolean localIsValid = shouldShowCardOption();
			if (localIsValid) {
				this.transferView.onBack();
			}

			localIsValid = shouldShowPaymentPrompt();
			if (localIsValid) {
				this.transferView.onNext();
			}

			localIsValid = shouldShowCreditCardPrompt();
			if (localIsValid) {
				this.transferView.onCancel();
			}
		}
	}

	@Override
	public void openSettings()
	{
		try
		{
			// Companion-app support takes precedence: resetForm runs when it is supported, and
			// onClose runs only when it is not supported and card controls are enabled.
			if (this.companionAppLauncher.isCompanionAppSupported())
			{
				this.transferView.resetForm();
			}
			else
			{
				boolean isEnabled = this.cardControls.isEnabled();
				if (isEnabled)
				{
					this.transferView.onClose();
				}
			}

			if (Integer.parseInt("0") == 0)
			{
				// The parsed value is 0, so the view always gets the view contract. The checks
				// that follow each decide their own callback.
				this.transferView.showFailure(this.viewContract);
			}

			boolean showView = moreMenuPresenter.hasLandingPageArea();
			if (showView)
			{
				this.transferView.onRetry();
			}

			showView = hasStoredToken();
			if (showView)
			{
				this.transferView.onSubmit();
			}

			showView = this.featureHandler.isActive();
			if(showView)
            {
                this.transferView.onReset();
            }

		}
		catch (PresenterException e)
		{
		}
	}

	@Override
	public void closeSettings()
	{
		try
		{
			this.transferView.showConfirmation(this.ssoLinkPresenter);
			return;
		}
		catch (PresenterException localPresenterException)
		{
		}
	}

	@Override
	public void startLoading()
	{
		try
		{
			// The tracking event is sent before the reauthentication check, so it is recorded even
			// when step 1 is shown in place of the refresh.
			EventTracker.trackAsync(new TrackingEvent(resources.getString(R.string.analytics_action_card_controls_go_to_cards_from_accounts), null));

			if (userSession.requiresReauthentication(UserSession.Feature.CARD_ACCESS))
			{
				transferView.showStep(1);
				return;
			}

			cardControls.refresh();
		}
		catch (PresenterException localPresenterException)
		{
		}
	}

	@Override
	public void stopLoading()
	{
		// An unsupported device takes precedence over companion-app support. When neither applies,
		// nothing happens.
		boolean showView = this.companionAppLauncher.isUnsupportedDevice();
		if (showView)
		{
			this.companionAppLauncher.showFeatureNotAvailable();
		}
		else
		{
			showView = this.companionAppLauncher.isCompanionAppSupported();
			if (showView)
			{
				if (this.userSession.requiresReauthentication(UserSession.Feature.CARD_ACCESS))
				{
					// If reauthentication is needed, step 2 is shown in place of the dialog; it
					// matches STEP_COMPANION_APP.
					this.transferView.showStep(2);
				}
				else
				{
					this.companionAppLauncher.showCompanionAppDialog(true);
				}
			}
		}
	}

	@Override
	public void reload()
	{
		boolean showView = AdvertisementFragment.shouldShow();
		if (showView)
		{
			this.transferView.showSuccess();
		}
	}

	@Override
	public boolean canRetry()
	{
		boolean result;
		try
		{
			// Needs a loaded, non-empty account list and at least one pending prompt.
			if ((this.accounts.size() > 0) && (hasPendingPrompts()))
			{
				result = true;
			}
			else
			{
				result = false;
			}
		}
		catch (PresenterException localPresenterException)
		{
			result = false;
		}
		return result;
	}

	@Override
	public void notifyChanged()
	{
		String ssoLink = ServiceLocator.getInstance(UserSession.class).getDynamicLink();
		// isEmpty is called directly on the link, so the session must return a link that is not
		// null. A non-empty link moves the focus and starts a fetch; an empty one clears and
		// validates the form.
		if (!ssoLink.isEmpty())
		{
			this.transferView.focusNext();
			accountRepository.fetchDynamicLink(ssoLink);
		}
		else
		{
			this.transferView.clearFields();
			this.transferView.validateInput();
		}
	}

	@Override
	public boolean isEmptyState()
	{
		String accounts = ServiceLocator.getInstance(UserSession.class).getStoredToken();
		// Returns true only when the stored token equals the value decoded with key 5, ignoring
		// case.
		return accounts != null && R$1.toString("", 5).equalsIgnoreCase(accounts);
	}

	@Override
	public void logout()
	{
		if(featureHandler.requiresEventBus())
        {
            // The PushBus registration made here is removed by onSubscriptionsEvent when the
            // subscriptions result comes in.
            ServiceLocator.getInstance(PushBus.class).register(this);
        }
        featureHandler.load();
	}

	/**
	 * Lists every account from now on and rebuilds the list.
	 */
	@Override
	public void showAllAccounts()
	{
		this.showAll = true;
		this.transferView.dismiss();
	}

	@Override
	public void dismissDialog()
	{
		// Step 4 matches STEP_SCROLL_TO_TOP, which is the same scroll the else branch carries out
		// directly.
		boolean localIsValid = userSession.requiresReauthentication(UserSession.Feature.ACCOUNT_ACCESS);
		if (localIsValid) {
			transferView.showStep(4);
		}else {
            transferView.scrollToTop();
		}
	}
}
