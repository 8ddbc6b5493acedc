package app.audio.viewmodels

import androidx.lifecycle.ViewModel
import app.remote.ServerApi

class PlaylistCreateViewModel(private val audioService: ServerApi) : ViewModel()
