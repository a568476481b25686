/*
 * Presenter for a contact-picking flow. onDestroy shows progress and asks the loader for contacts,
 * and the answer comes back as onLoadResult on the event bus while the presenter is registered
 * between onStart and onStop. A non-empty page is sorted off the main thread and shown as a list,
 * an empty page calls showSuccess, and a failure shows an error. Observables bound through
 * bindContacts and bindActions reach dispatchRequest, onDone and onDepositSuccess through the
 * Action1 wrappers, each of which discards its own fault type. attachView must come first, or the
 * view calls throw.
 */
package com.pridalia.touchbanking;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReceiveMoneyFlowPresenter implements PaymentContract2.Presenter {

  private ServiceResponseCallback eventBus;
  private PopMoneyApi loader;
  private PaymentContract2.View2 view;

  @Inject
  public ReceiveMoneyFlowPresenter(ServiceResponseCallback eventBus, PopMoneyApi loader) {
    this.eventBus = eventBus;
    this.loader = loader;
  }

  @Override
  public void onStart() {
    eventBus.register(this);
  }

  @Override
  public void bindSelection(ContactRecord contact, Endpoint2 selectedEndpoint) {
    view.showContact(contact, selectedEndpoint);
  }

  @Override
  public void bindContacts(Observable<ContactRecord> organiser) {
    organiser.subscribe(new ContactAction(this));
  }

  @Override
  public void attachView(PaymentContract2.View2 view) {
    this.view = view;
  }

  @Override
  public void bindActions(Observable<Void> doneList, Observable<Void> doneItem) {
    doneList.subscribe(new DoneAction(this));
    doneItem.subscribe(new SuccessAction(this));
  }

  @Subscribe
  public void onLoadResult(ContactErrorConfig response) {
    view.hideProgress();
    if (response.isSuccessful()) {
      ContactPage result = response.getResult();
      if (result.getItems().size() > 0) {
        // toSortedList uses the items' natural ordering. It runs on a new thread and delivers on
        // the main thread, because ListAction ends in view calls.
        Observable.from(result.getItems())
            .toSortedList()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ListAction(this));
      } else {
        view.showSuccess();
      }
    } else {
      final ItemInfo fault = response.buildResult();
      view.showError(fault);
    }
  }

  public final void showList(List list) {
    // The cast needs the emitted list to be an ArrayList at runtime.
    view.showContacts((ArrayList) list);
  }

  public final void dispatchRequest(ContactRecord res) {
    final List<Endpoint2> endpoints = res.getEndpoints();
    // One endpoint is shown directly; zero or several endpoints, say three, go to the chooser as a
    // copied list.
    if (endpoints.size() == 1) {
      view.showContact(res, endpoints.get(0));
    } else {
      view.showEndpoints(res, new ArrayList<>(endpoints));
    }
  }

  @Override
  public void onDestroy() {
    view.showProgress();
    // Only the request is started here; the outcome arrives later through onLoadResult.
    loader.fetchContacts(100);
  }

  public final void onDone(Void ignored) {
    view.clearError();
  }

  @Override
  public void onStop() {
    eventBus.unregister(this);
  }

  /**
   * Clears the displayed selection by passing null for both the contact and the endpoint.
   */
  public final void onDepositSuccess(Void ignored) {
    view.showSelectedContact(null, null);
  }
}
