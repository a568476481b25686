/*
 * Models an outcome as either Success, which holds a value, or Failure, which holds an exception.
 * isSuccess tells which variant is present. Callers must check it before reading, because reading
 * the missing side throws.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

public interface Result2<T> {
    T getValue();

    Exception getException();

    boolean isSuccess();

    class Failure<T> implements Result2<T> {
        public final Exception exception;

        public Failure(Exception exception) {
            this.exception = exception;
        }

        @Override
        public boolean isSuccess() {
            return false;
        }

        @Override
        public T getValue() {
            try {
                // IllegalStateException is not a ResultException4, so it escapes this catch and
                // reaches the caller.
                throw new IllegalStateException(R$1.toString("", 2091));
            } catch( ResultException4 e) {
                return null;
            }
        }

        @Override
        public Exception getException() {
            return exception;
        }
    }

    class Success<T> implements Result2<T> {
        public final T value;

        public Success(T value) {
            // The value may be null; isSuccess still reports true.
            this.value = value;
        }

        @Override
        public boolean isSuccess() {
            return true;
        }

        @Override
        public T getValue() {
            return this.value;
        }

        @Override
        public Exception getException() {
            try {
                // As in Failure.getValue, this exception passes through the catch to the caller.
                throw new IllegalStateException(R$1.toString("", 90));
            } catch( ResultException4 e) {
                return null;
            }
        }
    }

}
