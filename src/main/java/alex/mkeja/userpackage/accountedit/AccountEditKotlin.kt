/*
 * Activity that hosts the account edit navigation graph. It inflates its layout through data
 * binding, installs the layout's toolbar as the support action bar, and keeps the NavController of
 * the nav_host_fragment container in a private field.
 */
package alex.mkeja.userpackage.accountedit

import alex.mkeja.R
import alex.mkeja.databinding.ActivityAccountEditKotlinBinding
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.findNavController

class AccountEditKotlin : AppCompatActivity() {
    lateinit var binding: ActivityAccountEditKotlinBinding
    private lateinit var navController: NavController
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_edit_kotlin)

        setSupportActionBar(binding.appBar.toolbar)

        navController = findNavController(R.id.nav_host_fragment)

    }

}
