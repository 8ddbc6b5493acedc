/*
 * Inherits all of the album grid's paging state and loading unchanged.
 */
package app.audio.viewmodels

import app.remote.ServerApi

class AudioHomeViewModel(audioService: ServerApi) : AlbumsViewModel(audioService)
