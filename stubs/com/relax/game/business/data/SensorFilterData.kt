// Stand-in for com.relax.game.business.data.SensorFilterData (relax game business SDK, not served):
// the server's analytics filter rules, read by Gson; fields as the project reads them.
package com.relax.game.business.data

class SensorFilterData {
    var code: Int = 0
    var data: Data? = null

    class Data {
        /** event name -> rules that hold the event back */
        var map: HashMap<String, List<Rule>>? = null
    }

    class Rule {
        var userInitDays: Int = 0
        /** any inner list whose property rules all hold matches */
        var profileList: List<List<ProfileRule>>? = null
    }

    class ProfileRule {
        var name: String? = null
        var rule: String? = null
        var list: List<String>? = null
    }
}
