/*
 * Hosts the series details screen. The SerieEventListener component is built from the archive
 * builder before super.onCreate, so the details fragment can cast and read it in onAttach, and
 * then the layout is inflated.
 */
package com.weltaren.app.ui.series.details

import android.os.Bundle
import com.weltaren.app.OrcaApplication
import com.weltaren.promaxlite.R
import app.common.LocaleActivity
import app.di2.AppComponentImpl
import app.ui.series.SerieEventListener

class SerieDetailsActivity : LocaleActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        val component =
            (application as OrcaApplication).appComponent()
                .archiveComponentBuilder() as AppComponentImpl.HomeFactoryX
        serieDetailsComponent = AppComponentImpl.SerieEventListenerImpl(component.owner, null)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.serie_details_activity)
    }

    lateinit var serieDetailsComponent: SerieEventListener
}
