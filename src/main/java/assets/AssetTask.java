package assets;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

/**
 * Extends ZoneRulesInitializer; initializeProviders() opens the asset, builds a TzdbZoneRulesProvider
 * from it and registers the result with ZoneRulesProvider.
 */
final class AssetTask extends ZoneRulesInitializer {

    private final Context context;
    private final String assetName;

    AssetTask(Context context, String assetName) {
       this.context = context;
       this.assetName = assetName;
    }

    @Override
    protected void initializeProviders() {
        InputStream source = null;
        TzdbZoneRulesProvider res;
        try {
            source = context.getAssets().open(this.assetName);
            // The stream is closed in finally right after this, so the provider must read all it needs
            // here.
            res = new TzdbZoneRulesProvider(source);
        } catch (IOException iox) {
            // A missing or unreadable asset becomes an unchecked exception, so registerProvider is never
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
        // Runs only after the stream is closed and only when the provider was built.
        ZoneRulesProvider.registerProvider(res);
    }

}
