package com.torrerix.component.data

/** A travel entry of the app's travel lists (kept by TravelLiveData; no screen of the tree reads its fields). */
class Travel
