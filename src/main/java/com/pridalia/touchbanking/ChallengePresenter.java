/*
 * Drives the challenge screen: it holds the current challenge, pushes its question and the
 * configured answer length to the view, and sends validated answers to ChallengeService. Replies
 * arrive on the ApiSession bus while registered: a 204 finishes the screen, an error body holding
 * a valid new challenge restarts with it, and other failures show an error dialog. attachView must
 * run first, since nearly every method dereferences the view. Back presses warn once, then
 * dismiss.
 */
package com.pridalia.touchbanking;

import nz.co.lorvario.toolkit.core.MobilitiSettings;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

public class ChallengePresenter implements ChallengeContract2.FeatureContract
{
  /**
   * Replaced when a failed response carries a new challenge, and answered in place by
   * onAnswerSubmitted.
   */
  private AuthChallenge challenge;
  /**
   * Set by the first back press and never reset here, so every later press dismisses.
   */
  private boolean backWarned;
  /**
   * Keeps the last failed response that was not recognised as an error response.
   */
  private SharedErrorsHandler lastResponse;
  public ChallengeContract2.ChallengeView view;

  private final void setBusy(boolean pBusy)
  {
    try
    {
      // Busy is cleared when a challenge starts and set again once an answer is accepted.
      ServiceLocator.getInstance(UserSession.class).setBusy(pBusy);
    }
    catch (PresenterException4 ignored)
    {
    }
  }

  private final void applyMaxLength()
  {
    MobilitiSettings settings = ServiceLocator.getInstance(MobilitiSettings.class);
    // The settings value fixes the longest answer the field accepts.
    int maxLength = settings.getSettingInt(XorStrings.getChars(68, ""));
    this.view.setAnswerMaxLength(maxLength);
  }

  private final void sendChallenge()
  {
    try
    {
      this.view.showQuestion(this.challenge.getChallengeText());
    }
    catch (PresenterException4 ignored)
    {
    }
  }

  @Override
  public void registerBus()
  {
    try
    {
      ServiceLocator.getInstance(ApiSession.class).register(this);
    }
    catch (PresenterException4 ignored)
    {
    }
  }

  @Subscribe
  public void onChallengeResponse(SharedErrorsHandler pResponse)
  {
    // Progress is hidden for every outcome; a successful reply other than 204 does nothing more.
    this.view.setProgressVisible(false);
    if (pResponse.isSuccessful())
    {
      // 204: the answer was accepted
      if (pResponse.getRawHttpResponse().code() == 204)
      {
        setBusy(true);
        this.view.finishWithResult(this.challenge);
        return;
      }
    }
    else
    {
      if (SessionResponses.isErrorResponse(pResponse))
      {
        this.challenge = SessionResponses.parseErrorBody(pResponse);
        if (SessionResponses.isValidResponse(this.challenge))
        {
          // Restarts with the new challenge, then the view stores it and clears the typed answer.
          startChallenge(this.challenge);
          this.view.onAnswerReset(this.challenge);
          return;
        }
      }
      else
      {
        this.lastResponse = pResponse;
      }
      // Reached for failures without a valid new challenge; the dialog content comes from the
      // response.
      this.view.showError(pResponse.buildResult());
    }
  }

  @Override
  public void startChallenge(AuthChallenge pChallenge)
  {
    try
    {
      // Must be stored first, because sendChallenge reads it.
      this.challenge = pChallenge;
      applyMaxLength();
      sendChallenge();
      setBusy(false);
    }
    catch (PresenterException4 ignored)
    {
    }
  }

  @Override
  public void attachView(ChallengeContract2.ChallengeView pView)
  {
    try
    {
      this.view = pView;
    }
    catch (PresenterException4 ignored)
    {
    }
  }

  @Override
  public void onAnswerSubmitted(String pAnswer)
  {
    // validateAnswer has already shown the matching error, so nothing else happens on failure.
    if (!validateAnswer(pAnswer)) {
      return;
    }
    this.view.clearError();
    this.view.enableSubmit();
    // The answer is written onto the stored challenge, which is then posted to its own link.
    this.challenge.setAnswer(pAnswer);
    submitToService(this.challenge);
  }

  @Override
  public void unregisterBus()
  {
    try
    {
      ServiceLocator.getInstance(ApiSession.class).unregister(this);
    }
    catch (PresenterException4 ignored)
    {
    }
  }

  public void submitToService(AuthChallenge pChallenge)
  {
    this.view.setProgressVisible(true);
    // The reply returns asynchronously through onChallengeResponse.
    ServiceLocator.getInstance(ChallengeService.class).submitChallenge(pChallenge.getChallengeLink(), pChallenge);
  }

  @Override
  public boolean validateAnswer(String pAnswer)
  {
    try
    {
      // Null or whitespace-only input reports EMPTY; text failing the IDENTITY pattern reports
      // INVALID.
      if (pAnswer != null && !pAnswer.trim().isEmpty())
      {
        if (!ServiceLocator.getInstance(PatternValidator.class).matches(pAnswer, ValidationRules.IDENTITY))
        {
          this.view.showValidationError(ChallengeContract2.ValidationError.INVALID);
          return false;
        }
        return true;
      }
      this.view.showValidationError(ChallengeContract2.ValidationError.EMPTY);
    }
    catch (PresenterException4 ignored)
    {
    }
    return false;
  }

  @Override
  public void onAnswerReset()
  {
    try
    {
      this.view.onAnswerReset(this.challenge);
    }
    catch (PresenterException4 ignored)
    {
    }
  }

  // The first back press only warns; the next one dismisses.
  @Override
  public boolean onBackPressed()
  {
    try
    {
      // Returns true in both branches, so the press is always treated as handled.
      if (!this.backWarned)
      {
        this.view.showBackWarning();
        this.backWarned = true;
        return true;
      }
      this.view.notifyDismiss();
      return true;
    }
    catch (PresenterException4 ignored)
    {
      return false;
    }
  }
}
