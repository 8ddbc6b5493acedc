package app.audio.viewmodels

import androidx.lifecycle.ViewModel
import app.remote.ServerApi

class AudioHomeViewModel(private val audioService: ServerApi) : ViewModel()
