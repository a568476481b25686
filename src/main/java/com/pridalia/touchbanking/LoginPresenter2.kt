/*
 * Drives a two-step image upload. upload shows progress and sends the bytes through DepositApi,
 * and the result later arrives as a DepositImageUploadEvent through the observer registry. setUp
 * must run before upload or onResponse because view and model are lateinit, and attach must run
 * for events to arrive. The first success stores the image ID as the first image and clears
 * firstLoad, so later successes fill the second image.
 */
package com.pridalia.touchbanking

import com.android.volley.`R$1`
import com.google.inject.Inject
import nz.co.lorvario.toolkit.core.module.ServiceLocator
import org.greenrobot.eventbus.Subscribe

class LoginPresenter2 @Inject constructor(private val navigator: DepositApi) : DepositContracts.ImageUploadPresenter {

	private lateinit var view: DepositContracts.ImageUploadView
	private lateinit var model: ImageInfo
	private var firstLoad: Boolean = true

	@Subscribe
	fun onResponse(event: DepositImageUploadEvent) {
		if (event.isSuccessful) {
			event.result.getImageId().run {
				if (firstLoad) {
					model.setFirstImage(this@run)
					// This single expression sets firstLoad to false and passes false to the view.
					view.onImageUploaded((false.apply { firstLoad = this }), model)
				}
				else {
					model.setSecondImage(this@run)
					view.onImageUpdated(model)
				}
			}
		} else {
			view.showError(event.buildResult())
		}
		// Progress is hidden on both success and failure.
		view.hideProgress()
	}

	override fun attach() {
		ServiceLocator.getInstance(ObserverRegistry::class.java).register(this)
	}

	override fun setUp(view: DepositContracts.ImageUploadView, model: ImageInfo, firstLoad: Boolean) {
		this.view = view
		this.model = model
		this.firstLoad = firstLoad
	}

	override fun upload(image: ByteArray) {
		view.showProgress()
		// The second argument depends on firstLoad, so first and second uploads send different
		// values.
		navigator.uploadDepositImage(image, `R$1`.toString("", if (firstLoad) 19 else 24))
	}

	override fun detach() {
		ServiceLocator.getInstance(ObserverRegistry::class.java).unregister(this)
	}

	override fun isFirstLoad(): Boolean = firstLoad
}
