/*
 * Holds the saved locations for the UI and keeps them current from the repository's location
 * source. The subscription starts in init, so it runs once for each view model. Each emitted list
 * goes into a private MutableLiveData that observers read through the read-only locationsData.
 * onCleared ends the subscription.
 */
package app.notification

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.aqi.RxExtensions
import app.config.LocateRepository
import events.IoScheduler
import events.ObservableTransformers
import com.calnomex.dimension.willow.rise.suns.model.locations.LocationListParcelable
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

@HiltViewModel
class LocationViewModel @Inject constructor(
    application: Application,
    locateRepository: LocateRepository
) : AndroidViewModel(application) {
    private val locations = MutableLiveData<List<LocationListParcelable>>()

    val locationsData: LiveData<List<LocationListParcelable>> = locations

    private val disposables: CompositeDisposable

    init {
        val allLocationsObs =
            locateRepository.locationSource.observeLocationList()
        disposables = CompositeDisposable()
        disposables.add(
            RxExtensions.composeWithDefault(IoScheduler, allLocationsObs)
                .compose(ObservableTransformers.ioTransformer())
                .subscribe { this.applyLocations(it) })
    }

    private fun applyLocations(locations: List<LocationListParcelable>) {
        // LiveData.setValue throws when called off the main thread, so the schedulers chosen by
        // the two transformers in init decide whether this call is valid.
        this.locations.setValue(locations)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing stops the repository subscription, so no further emissions reach this view
        // model after it is cleared.
        disposables.dispose()
    }
}
