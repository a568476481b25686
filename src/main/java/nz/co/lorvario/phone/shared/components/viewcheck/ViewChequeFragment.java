/*
 * Shows one side of a check from the injected ViewCheckController. It shows that side's bitmap in
 * a zoomable image view, or the side's text in place of the image when there is no bitmap.
 * onViewCreated shows the front, and the flip menu item toggles showingFront and shows the other
 * side. The options menu is offered only when the controller is not flipped, and onDestroy
 * recycles the controller's bitmaps.
 */
package nz.co.lorvario.phone.shared.components.viewcheck;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridalia.touchbanking.BaseToolbarFragment;
import com.pridalia.touchbanking.R;
import com.google.inject.Inject;

import nz.co.lorvario.toolkit.ui.ZoomImageView;
import nz.co.lorvario.toolkit.ui.views.FIToolbar;

public abstract class ViewChequeFragment extends BaseToolbarFragment {
    public static final String TAG = ViewChequeFragment.class.getSimpleName();
    @Inject
    private ViewCheckController viewCheckController;
    /**
     * Starts true to match the front shown in onViewCreated; only the flip menu item changes it.
     */
    private boolean showingFront = true;
    private ImageView chequeImageView;
    private ZoomImageView zoomImageView;
    private TextView errorTextView;
    /**
     * onCreateView calls this after the basic toolbar setup and before it attaches the navigation
     * listener.
     */
    public abstract void setToolbarInfo();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_check, container, false);
        setupBasicToolbar(view, true);

        // capture views
        this.chequeImageView = (ImageView) view.findViewById(R.id.ChequeImageView);
        // showBitmap and showError hide and show this wrapper's image view.
        this.zoomImageView = new ZoomImageView(this.chequeImageView, this.getActivity());
        this.errorTextView = (TextView) view.findViewById(R.id.ErrorTextView);

        this.setToolbarInfo();
        FIToolbar fiToolbar = this.toolbar;
        fiToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    onNavigationClicked(v);
                } catch (NavigationClickException e) {
                }
            }
        });

        // A flipped controller gets no options menu, so the flip item and its toggle are not
        // offered.
        this.setHasOptionsMenu(!this.viewCheckController.isFlipped());
        return view;
    }

    public final void onNavigationClicked(View v) {
        try {
            // Finishes the host activity, then also passes it a back press.
            this.getActivity().finish();
            this.getActivity().onBackPressed();
        }catch (ViewChequeFragmentException e) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        try {
            // Runs before super, so the shared controller's images are freed once this screen is
            // destroyed, and its image getters return null afterwards.
            viewCheckController.recycleBitmaps();
            super.onDestroy();
        }catch (ViewChequeFragmentException e) {
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            showSide(true);
        }catch (ViewChequeFragmentException e) {
        }
    }

    private final void showError(String errorMessage) {
        ZoomImageView zoomView = this.zoomImageView;
        if(Integer.parseInt("0") == 0) {
            zoomView.getImageView().setVisibility(View.GONE);
        }

        this.errorTextView.setVisibility(View.VISIBLE);
        this.errorTextView.setText(errorMessage);
    }

    public void showSide(boolean showingFront) {
        // An image wins over the text for the same side. With neither set, nothing changes and the
        // previous content stays.
        if (showingFront) {
            if (viewCheckController.getFrontBitmap() != null) {
                showBitmap(viewCheckController.getFrontBitmap());
                return;
            }

            if (viewCheckController.getFrontText() != null) {
                showError(viewCheckController.getFrontText());
                return;
            }
        } else {
            if (viewCheckController.getBackBitmap() != null) {
                showBitmap(viewCheckController.getBackBitmap());
                return;
            }

            if (viewCheckController.getBackText() != null) {
                showError(viewCheckController.getBackText());
            }
        }
    }

    private final void showBitmap(Bitmap bitmap) {
        ZoomImageView zoomView = this.zoomImageView;
        if(Integer.parseInt("0") == 0) {
            zoomView.getImageView().setVisibility(View.VISIBLE);
        }

        this.errorTextView.setVisibility(View.GONE);
        // The matrix is set before setImage receives the bitmap and the view's measured size.
        this.fixBitmapOrientation(bitmap);

        this.zoomImageView.setImage(bitmap, this.chequeImageView.getMeasuredWidth(), this.chequeImageView.getMeasuredHeight());
    }

    // portrait images are shown rotated by 90 degrees
    private final void fixBitmapOrientation(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Width 600 by height 1000 counts as portrait. Equal sides do not, and non-portrait images
        // get the unrotated matrix that fits them to the view, the one setImage applies.
        if(width < height) {
            Matrix matrix = new Matrix();
            if(Integer.parseInt("0") != 0) {
                matrix = null;
            } else {
                // A quarter turn, clockwise on screen, with no scaling.
                matrix.postRotate(90.0F);
            }

            this.zoomImageView.getImageView().setImageMatrix(matrix);
        } else {
            Matrix matrix = new Matrix();
            // The smaller ratio fits the whole image. A 1000 by 500 view and a 2000 by 800 bitmap
            // give min(0.5, 0.625) = 0.5, so the bitmap is drawn at 1000 by 400.
            float scale = Math.min((float) this.chequeImageView.getMeasuredWidth() / width,
                    (float) this.chequeImageView.getMeasuredHeight() / height);
            matrix.setScale(scale, scale);
            this.zoomImageView.getImageView().setImageMatrix(matrix);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        try {
            // Clearing first keeps the items from being added twice if the menu already holds
            // entries.
            menu.clear();
            inflater.inflate(R.menu.menu_check_view, menu);
        }catch (ViewChequeFragmentException e) {
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem flipItem = menu.findItem(R.id.CheckFlip);
        Resources resources = this.getResources();
        // The title comes from com.pridalia.sso.R rather than from the R imported here.
        flipItem.setTitle(resources.getString(com.pridalia.sso.R.string.accounts_lblFlipCheck));

        this.scheduleMenuTint(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        int itemId = item.getItemId();
        if(itemId == R.id.CheckFlip) {
            // From the front, a flip sets showingFront to false and shows the back; a second flip
            // shows the front again.
            boolean front = !showingFront;
            this.showingFront = front;
            this.showSide(front);
            handled = true;
        }

        // Any other item returns false, so it is left unhandled here.
        return handled;
    }

}
