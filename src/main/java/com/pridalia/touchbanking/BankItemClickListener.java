/*
 * Forwards each list-row tap to the owning ManageFiFragment, which acts only on the header at
 * position 0. A BankItemClickException from that call is swallowed, so the tap does nothing.
 */
package com.pridalia.touchbanking;

import android.view.View;
import android.widget.AdapterView;

public final class BankItemClickListener implements AdapterView.OnItemClickListener {

  private final ManageFiFragment owner;

  public BankItemClickListener(ManageFiFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    try {
      owner.onBankItemClick(parent, view, position, id);
    } catch (BankItemClickException e) {
    }
  }
}
