package com.pridalia.touchbanking;

/**
 * Unchecked exception; CancelTransferTask catches it in doInBackground and onPostExecute.
 */
public class TransferTaskException extends RuntimeException{
}
