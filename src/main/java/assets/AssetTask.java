package assets;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import sc.c_2;
import sc.g_2;
import sc.h_2;

/**
 * Extends g_2; b() opens the asset, builds a c_2 from it and passes the result to h_2.e.
 */
final class AssetTask extends g_2 {

    private final Context context;
    private final String assetName;

    AssetTask(Context context, String assetName) {
       this.context = context;
       this.assetName = assetName;
    }

    @Override
    protected void b() {
        InputStream source = null;
        c_2 res;
        try {
            source = context.getAssets().open(this.assetName);
            // The stream is closed in finally right after this, so c_2 must read all it needs
            // here.
            res = new c_2(source);
        } catch (IOException iox) {
            // A missing or unreadable asset becomes an unchecked exception, so h_2.e is never
            // reached.
            throw new IllegalStateException(this.assetName + " missing from assets", iox);
        } finally {
            if (source != null) {
                try {
                    source.close();
                } catch (IOException iox) {
                    // ignored
                }
            }
        }
        // Runs only after the stream is closed and only when c_2 was built.
        h_2.e(res);
    }

}
