package com.torrerix.component.data

/** One game of the step-points game list; the view hands the list on as JSON and reads nothing of it. */
class TopGeniusListData
