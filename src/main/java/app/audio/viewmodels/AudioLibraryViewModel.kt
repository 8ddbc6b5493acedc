/*
 * A view model that keeps only the audio server client and adds no state.
 */
package app.audio.viewmodels

import androidx.lifecycle.ViewModel
import app.remote.ServerApi

class AudioLibraryViewModel(private val audioService: ServerApi) : ViewModel()
