/*
 * Unchecked exception that many CreditScoreTilePresenter methods catch and ignore; it adds no
 * members.
 */
package com.pridalia.touchbanking;

public class CreditScoreException extends RuntimeException {
}
