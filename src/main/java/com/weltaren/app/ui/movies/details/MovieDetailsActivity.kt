/*
 * Builds this screen's component from the application component before super.onCreate, so
 * fragments restored there can read movieDetailsComponent. It then shows the movie details layout.
 */
package com.weltaren.app.ui.movies.details

import android.os.Bundle
import app.common.LocaleActivity
import app.ui.moviedetails.ViewMarkers
import com.weltaren.app.OrcaApplication
import com.weltaren.promaxlite.R

class MovieDetailsActivity : LocaleActivity() {

    lateinit var movieDetailsComponent: ViewMarkers

    override fun onCreate(savedInstanceState: Bundle?) {
        movieDetailsComponent = (application as OrcaApplication).appComponent.queueComponentBuilder()
            .create()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.movie_details_activity)
    }
}
