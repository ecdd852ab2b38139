package com.torrerix.education.data

/** An item of the data service for its job (fields come with that job's users). */
class DailyIdiomData
