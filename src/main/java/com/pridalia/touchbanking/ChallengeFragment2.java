/*
 * Shows one authentication challenge question with a single answer field and sends every user
 * action on it to the injected presenter, which answers through the ChallengeView callbacks here.
 * onCreateView binds the views, attaches this fragment to the presenter and starts the challenge
 * read from the arguments bundle; the bundle also holds the challenge id and the analytics name
 * and parameters. Submit clicks, keyboard actions and focus loss reach the fragment through small
 * handler classes that call back into its public methods. While the fragment is started it is
 * registered on the event bus, and the presenter on its own bus, so an error dialog's Placeholder
 * payload and the service responses are only delivered between onStart and onStop. On an accepted
 * answer the host activity is finished with RESULT_OK and a result bundle.
 */
package com.pridalia.touchbanking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.R$1;
import com.pridalia.coremodule.R;
import com.google.inject.Inject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import nz.co.lorvario.toolkit.core.TextUtils;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import nz.co.lorvario.toolkit.ui.views.FIAppCompatButton;
import nz.co.lorvario.toolkit.ui.views.FITextInputEditText;
import nz.co.lorvario.toolkit.ui.views.FITextInputLayout;
import nz.co.lorvario.toolkit.ui.views.FITextView;
import nz.co.lorvario.toolkit.ui.views.OnBackListener;

import org.greenrobot.eventbus.Subscribe;

public class ChallengeFragment2 extends BaseToolbarFragment implements ChallengeContract2.ChallengeView, OnBackListener
{
  /**
   * Injected before use; onCreateView calls it at once, so it must be set by the time the view is
   * created.
   */
  @Inject
  public ChallengeContract2.FeatureContract presenter;
  private FITextView questionText;
  public FITextInputEditText answerBox;
  public FITextInputLayout answerLayout;
  public FIAppCompatButton answerButton;
  private static final String TAG11 = ChallengeFragment2.class.getSimpleName();

  /**
   * Needs answerBox, answerLayout and answerButton already found, so it is only called from
   * bindViews after the lookups.
   */
  private final void setupListeners()
  {
    this.answerBox.setOnEditorActionListener(new EditorActionHandler(this));
    this.answerBox.setOnFocusChangeListener(createFocusListener());
    this.answerBox.addTextChangedListener(new TextWatcher()
    {
      @Override
      public void afterTextChanged(Editable editable)
      {
      }

      @Override
      public void beforeTextChanged(CharSequence sequence, int start, int count, int after)
      {
      }

      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count)
      {
        // Runs only when the edit changed the length: typing one character gives before 0, count
        // 1, which clears the error and enables the button, while swapping "a" for "b" (1, 1)
        // keeps the current error state.
        if (before != count)
        {
          answerLayout.setError(null);
          answerLayout.setErrorEnabled(false);
          // Only checks for non-empty text; the pattern check happens later in isAnswerValid or
          // the presenter.
          answerButton.setEnabled(answerBox.getText().length() > 0);
        }
      }
    });
    this.answerButton.setOnClickListener(new ClickHandler2(this));
  }

  /**
   * Serializable payload handed to the error dialog; onErrorDialogEvent subscribes to this type,
   * so a Placeholder on the bus resets the answer.
   */
  protected static final class Placeholder implements Serializable
  {
    public Placeholder()
    {
    }
  }

  @Override
  public AnalyticsEvent onStart2()
  {
    // With no event name in the arguments no analytics event is produced and null is returned.
    String eventName = getArguments().getString(XorStrings.getChars(4, ""));
    if (eventName != null)
    {
      return new AnalyticsEvent(eventName, (HashMap)getArguments().getSerializable(XorStrings.getChars(29, "")));
    }
    return null;
  }

  @Override
  public void setAnswerMaxLength(int pMaxLength)
  {
    // Replaces every filter already on the field with one length filter.
    InputFilter[] filterArray_1 = new InputFilter[1];
    filterArray_1[0] = new InputFilter.LengthFilter(pMaxLength);
    this.answerBox.setFilters(filterArray_1);
  }

  public void bindViews(View view)
  {
    this.answerLayout = ((FITextInputLayout)view.findViewById(R.id.AnswerLayout));
    this.answerBox = ((FITextInputEditText)view.findViewById(R.id.AnswerTextBox));
    this.answerBox.setSelectionActionEnable(false);
    this.answerButton = ((FIAppCompatButton)view.findViewById(R.id.AnswerButton));
    ViewStyler.applyPrimaryRipple(this.answerButton);
    this.questionText = ((FITextView)view.findViewById(R.id.QuestionText));
    setupBasicToolbar(view, false);
    setTitleText(getString(R.string.shared_titleChallenge));
    setupListeners();
    // Submit stays disabled until the text watcher sees text.
    this.answerButton.setEnabled(false);
  }

  public final void onAnswerFocusChanged(View v, boolean hasFocus)
  {
    // Losing focus hides the keyboard and lets the presenter validate; any error comes back
    // through showValidationError.
    if (!hasFocus)
    {
      hideKeyboard();
      this.presenter.validateAnswer(this.answerBox.getText().toString());
    }
  }

  @Override
  public void showError(ItemInfo pError)
  {
    DialogController dialogHelper = ServiceLocator.getInstance(DialogController.class);
    Context context = getContext();
    dialogHelper.showPayloadDialog(context, pError.getLabel(), pError.getDescription(), new Placeholder(), false);
  }

  @Subscribe
  public void onErrorDialogEvent(Placeholder event)
  {
    try
    {
      this.presenter.onAnswerReset();
    }
    catch (ViewException4 ignored)
    {
    }
  }

  /**
   * Needs the arguments bundle to exist, as set by newInstance.
   */
  public void setChallenge(AuthChallenge pChallenge)
  {
    getArguments().putSerializable(XorStrings.getChars(63, ""), pChallenge);
  }

  @Override
  public void showValidationError(ChallengeContract2.ValidationError pError)
  {
    this.answerLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    // EMPTY shows the no-identity message; any other error shows the invalid-text message.
    this.answerLayout.setError(getResources().getString(pError.equals(ChallengeContract2.ValidationError.EMPTY)
      ? R.string.shared_errNoIdentity
      : R.string.shared_errInvalidText));
    // Submit stays disabled until the next length-changing edit re-enables it.
    this.answerButton.setEnabled(false);
  }

  @Override
  public void showQuestion(String pText)
  {
    try
    {
      this.questionText.setText(pText);
    }
    catch (ViewException4 ignored)
    {
    }
  }

  @Override
  public void onVisibilitiesChanged(List<Pair<Integer, Boolean>> pVisibilities)
  {
    try
    {
      super.onVisibilitiesChanged(pVisibilities);
      // Appended after the base class entries, marking the shrinkable MFA container as visible.
      pVisibilities.add(new Pair<Integer, Boolean>(Integer.valueOf(R.id.shrinkable_mfa_container), Boolean.valueOf(true)));
    }
    catch (ViewException4 ignored)
    {
    }
  }

  @Override
  public void setProgressVisible(boolean visible)
  {
    if (visible)
    {
      LoadingViewHelper.show(getActivity());
      return;
    }
    LoadingViewHelper.hide(getActivity());
  }

  /**
   * Enter, Done or Next run validateAndSubmit and return its result: false after a submission,
   * true on invalid input. Any other action returns false.
   */
  public final boolean handleEditorAction(TextView view, int actionId, KeyEvent event)
  {
    // Enter key, or the Done / Next IME actions
    if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT)
    {
      R$1.toString("", 775);
      return validateAndSubmit();
    }
    return false;
  }

  public AuthChallenge getChallenge()
  {
    return (AuthChallenge)getArguments().getSerializable(XorStrings.getChars(6, ""));
  }

  public final void onSubmitClicked(View v)
  {
    try
    {
      // The presenter validates the text again before anything is sent.
      this.presenter.onAnswerSubmitted(this.answerBox.getText().toString());
    }
    catch (ViewException4 ignored)
    {
    }
  }

  @Override
  public void onAnswerReset(AuthChallenge pChallenge)
  {
    // A null challenge keeps the stored one; the text is cleared either way, which fires the text
    // watcher and disables submit.
    if (pChallenge != null)
    {
      setChallenge(pChallenge);
    }
    this.answerBox.getText().clear();
  }

  public String getChallengeId()
  {
    return getArguments().getString(XorStrings.getChars(23, ""));
  }

  @Override
  public void finishWithResult(AuthChallenge pChallenge)
  {
    Intent responseIntent = new Intent();
    // The result bundle pairs the challenge id from the arguments with the answered challenge.
    responseIntent.putExtras(SessionResponses.bundleFor(getChallengeId(), pChallenge));
    getActivity().setResult(Activity.RESULT_OK, responseIntent);
    getActivity().finish();
    // Set after finish so the closing activity uses the bottom slide-out animation.
    getActivity().overridePendingTransition(R.anim.no_animation, R.anim.bottom_slide_out);
  }

  public View.OnFocusChangeListener createFocusListener()
  {
    try
    {
      return new FocusChangeHandler(this);
    }
    catch (ViewException4 ignored)
    {
      return null;
    }
  }

  @Override
  public void clearError()
  {
    this.answerLayout.setError(null);
    // Disabling the error slot as well as clearing the text lets the layout drop its error space.
    this.answerLayout.setErrorEnabled(false);
  }

  @Override
  public void enableSubmit()
  {
    try
    {
      this.answerButton.setEnabled(true);
    }
    catch (ViewException4 ignored)
    {
    }
  }

  // Returns true when the answer was not submitted.
  public boolean validateAndSubmit()
  {
    if (isAnswerValid())
    {
      hideKeyboard();
      this.presenter.onAnswerSubmitted(this.answerBox.getText().toString());
      return false;
    }
    return true;
  }

  /**
   * A missing answer box counts as valid. Otherwise "   " trims to empty and shows the no-identity
   * error, and "abc" is valid only if it matches the IDENTITY rule. The submit button is left
   * enabled exactly when the result is true.
   */
  public boolean isAnswerValid()
  {
    boolean valid = false;
    if (this.answerBox != null)
    {
      String answer = this.answerBox.getText().toString();
      PatternValidator validator = ServiceLocator.getInstance(PatternValidator.class);
      // Clears the previous message so a valid answer leaves no stale error.
      this.answerLayout.setError(null);
      if (TextUtils.isEmpty(answer.trim()))
      {
        this.answerLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        this.answerLayout.setError(getResources().getString(R.string.shared_errNoIdentity));
      }
      else if (validator.matches(answer, ValidationRules.IDENTITY))
      {
        valid = true;
      }
      else
      {
        this.answerLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        this.answerLayout.setError(getResources().getString(R.string.shared_errInvalidText));
      }
    }
    else
    {
      valid = true;
    }
    this.answerButton.setEnabled(valid);
    return valid;
  }

  public void hideKeyboard()
  {
    // Fetches the input method service and hides the keyboard using the answer box's window token.
    InputMethodManager inputManager = (InputMethodManager)getActivity()
      .getSystemService(XorStrings.getChars(29, ""));

    inputManager.hideSoftInputFromWindow(this.answerBox.getWindowToken(), 0);
  }

  @Override
  public void notifyDismiss()
  {
    try
    {
      // Runs on the second back press, after the warning toast.
      ServiceLocator.getInstance(RatingAction.class).perform();
    }
    catch (ViewException4 ignored)
    {
    }
  }

  @Override
  public void showBackWarning()
  {
    Toast.makeText(getActivity(), getString(R.string.shared_toastBackBtnWarning), Toast.LENGTH_LONG).show();
  }

  @Override
  public boolean onBackButtonClicked()
  {
    try
    {
      return this.presenter.onBackPressed();
    }
    catch (ViewException4 ignored)
    {
      return false;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle)
  {
    // Not attached to the parent here; the fragment manager adds the returned view.
    View view = inflater.inflate(R.layout.fragment_challenge, group, false);
    bindViews(view);
    // attachView must come before startChallenge, because starting calls back into this view.
    this.presenter.attachView(this);
    this.presenter.startChallenge(getChallenge());
    return view;
  }

  @Override
  public void onStart()
  {
    super.onStart();
    // Registered in onStart and unregistered in onStop so bus events are only handled while the
    // fragment is started.
    ServiceLocator.getInstance(EventBusManager.class).register(this);
    this.presenter.registerBus();
  }

  @Override
  public void onStop()
  {
    super.onStop();
    ServiceLocator.getInstance(EventBusManager.class).unregister(this);
    this.presenter.unregisterBus();
  }

  /**
   * The bundle must carry the challenge and id entries that getChallenge and getChallengeId read.
   */
  public static ChallengeFragment2 newInstance(Bundle args)
  {
    try
    {
      ChallengeFragment2 instance = new ChallengeFragment2();
      instance.setArguments(args);
      return instance;
    }
    catch (ViewException4 ignored)
    {
      return null;
    }
  }
}
