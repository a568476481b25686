/*
 * Declares a single no-argument refresh callback that implementers must provide.
 */
package com.pridalia.touchbanking;

public interface Refreshable {

    void refresh();

}
