package app.notification

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.aqi.runOn
import app.config.LocateRepository
import app.rx.IoScheduler
import app.rx.ObservableTransformers
import com.calnomex.dimension.willow.rise.suns.model.locations.LocationListParcelable
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Starts observing locations as soon as it is created, so the LiveData fills without an explicit
 * load call.
 */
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
            locateRepository.source.observeLocations()
        disposables = CompositeDisposable()
        // The observable runs on the IO scheduler and results come back on the main thread, which
        // setValue requires.
        disposables.add(
            runOn(IoScheduler, allLocationsObs)
                .compose(ObservableTransformers.io2main())
                .subscribe { this.applyLocations(it) })
    }

    private fun applyLocations(locations: List<LocationListParcelable>) {
        this.locations.setValue(locations)
    }

    /**
     * Disposing stops the location subscription, so no updates reach a cleared ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
