package app.result;

import android.content.Intent;

/**
 * Receives an Intent result along with the code of the request that produced it.
 */
public interface ResultCallback  {

    /**
     * <p> receive Intent result
     * @param requestCode </p>
     * @param data
     */
   void onResult(int requestCode, Intent data);
}
