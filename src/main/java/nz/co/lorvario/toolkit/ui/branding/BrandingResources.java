package nz.co.lorvario.toolkit.ui.branding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import nz.co.lorvario.toolkit.core.MobilitiBaseResources;

/**
 * The app's resources with the brand laid over them: a drawable or string that the brand replaces
 * comes from the BrandingRepository, everything else from the app.
 */
public class BrandingResources extends MobilitiBaseResources {

    private final BrandingRepository repository;

    /**
     * @param base    the app's own resources
     * @param context the context whose files hold the downloaded branding
     */
    public BrandingResources(Resources base, Context context) {
        super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
        repository = new BrandingRepository(context, base);
    }

    @Override
    public Drawable getDrawable(int id, Theme theme) throws NotFoundException {
        Drawable branded = repository.findDrawable(id);
        return branded != null ? branded : super.getDrawable(id, theme);
    }

    @Override
    public String getString(int id) throws NotFoundException {
        String branded = repository.findString(id);
        return branded != null ? getSubstitutedString(branded) : super.getString(id);
    }
}
