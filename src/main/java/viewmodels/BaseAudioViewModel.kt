package viewmodels

/** The view model the Quran screens share with their activity (QuranActivity.viewModel): AudioMainViewModel under this name. */
typealias BaseAudioViewModel = app.audio.viewmodels.AudioMainViewModel
