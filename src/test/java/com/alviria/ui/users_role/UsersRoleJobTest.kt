/*
 * Sets admin and supervisor passwords on the business, opens the Users screen, and logs into a
 * role through the password dialog. It checks the stored merchantRole and each row's subtitle. The
 * expected role values are 0 with no role, 1 for supervisor and 2 for admin. A wrong password
 * keeps the dialog open with an error and leaves the role unchanged.
 */
package com.alviria.ui.users_role

import android.app.Dialog
import android.view.View
import com.alviria.R
import com.alviria.custom_view.CustomEditText
import com.alviria.ui.base.Application
import com.alviria.ui.menu.MenuAreaTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class UsersRoleJobTest : MenuAreaTest() {

    private fun openUsers(mobile: String) {
        startOnMenu(mobile) {
            // Runs inside startOnMenu's setup with its user, so the passwords are on the server
            // before the Users screen is opened.
            backend.updateBusiness(backend.businessOf(user.id!!), mapOf("admin_password" to "Admin#77", "supervisor_password" to "Super#55"))
        }
        clickRow(R.id.rv_menu_list, "Users")
        waitForScreen(R.id.usersRole)
    }

    /**
     * Index 2 is the third text in the row, read here as the subtitle; first fails if no row
     * contains the title.
     */
    private fun subtitleOf(title: String) = texts(rows(R.id.rv_user_role).first { texts(it).contains(title) })[2]

    private fun confirm(password: String): Dialog {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<CustomEditText>(R.id.ce_password).ediCustom!!.setText(password)
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        // The pause lets the check finish before the caller reads the result, and the same dialog
        // is returned so its error or showing state can be asserted.
        pause()
        return dialog
    }

    @Test
    fun merchantLogsInAsAdminWithTheBusinessPasswordThenLogsOut() {
        openUsers("07700900361")
        assertEquals("Sam Hill", text(R.id.txt_user_name))
        assertEquals("SH", text(R.id.txt_user_name_first))
        assertEquals("Click to login as Admin", subtitleOf("Admin"))

        clickRow(R.id.rv_user_role, "Admin")
        val dialog = confirm("Super#55")
        assertEquals("Password does not match", dialog.findViewById<CustomEditText>(R.id.ce_password).ediCustom!!.error?.toString())
        assertEquals(0, Application.instance.myPreferences.merchantRole)

        confirm("Admin#77")
        assertEquals(false, dialog.isShowing)
        assertEquals("Logged in successfully", lastToast())
        assertEquals(2, Application.instance.myPreferences.merchantRole)
        assertEquals("Logged in as Admin, Click to logout", subtitleOf("Admin"))
        assertEquals("Click to login as Supervisor", subtitleOf("Supervisor"))

        // Tapping the active role again logs out with no password dialog.
        clickRow(R.id.rv_user_role, "Admin")
        assertEquals("Logout successfully", lastToast())
        assertEquals(0, Application.instance.myPreferences.merchantRole)
        assertEquals("Click to login as Admin", subtitleOf("Admin"))
    }

    @Test
    fun switchingFromAdminToSupervisorTakesTheSupervisorPassword() {
        openUsers("07700900362")
        clickRow(R.id.rv_user_role, "Admin")
        confirm("Admin#77")
        clickRow(R.id.rv_user_role, "Supervisor")
        // The admin password is refused for the supervisor role, so the role stays 2 until the
        // supervisor's own password is given.
        confirm("Admin#77")
        assertEquals(2, Application.instance.myPreferences.merchantRole)
        confirm("Super#55")
        assertEquals(1, Application.instance.myPreferences.merchantRole)
        assertEquals("Logged in as Supervisor, Click to logout", subtitleOf("Supervisor"))
        assertEquals("Click to login as Admin", subtitleOf("Admin"))
    }
}
