/*
 * Runs a single social sign-in chosen by the "login" intent extra, then hands the result to
 * AuthenticateUser. The value "google" launches the Google account picker, and its result comes
 * back through onActivityResult under request code 101. Any other value, or no extra at all, sets
 * up the Facebook login button and clicks it from code. A successful Facebook login is followed by
 * a Graph API request for the user's id and email. Both paths build AuthenticateUser with the
 * provider name and the identifiers they read, and a cancel or error finishes the activity.
 */
package com.priretia.mytarotadvisornet.ui.credentail

import android.content.Intent
import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.priretia.mytarotadvisornet.CustomCompact.CustomCompact
import com.priretia.mytarotadvisornet.databinding.GoogleactivityBinding
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.utils.userSession
import com.ixnerio.psychictxtapplication.extensions.showToast
import java.net.MalformedURLException
import java.net.URL
import retrofit2.Retrofit

class GoogleActivity : CustomCompact() {
    private lateinit var binding : GoogleactivityBinding
    /**
     * Created only on the Google path and stays null on the Facebook path.
     */
    private var mGoogleSignInClient: GoogleSignInClient? = null
    /**
     * Created only on the Facebook path, so onActivityResult reaches it through a safe call and
     * skips it on the Google path.
     */
    private var callbackManager: CallbackManager? = null

    var retrofit: Retrofit? = null

    val Tag = GoogleActivity::class.java.simpleName
    var auth_value = ""
    var firebase_id = ""
    var loginType: String? = ""
    private var fbId: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= GoogleactivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loginType = intent.getStringExtra("login")
        // A null String equals "google" as false, so a missing extra takes the Facebook branch.
        if (loginType.equals("google")) {
            initGoogleSignIn()
            val signInIntent = mGoogleSignInClient!!.signInIntent
            // The code 101 must match the check in onActivityResult, or the picker's result is
            // never handled.
            startActivityForResult(signInIntent, 101)

        } else {
            callbackManager = CallbackManager.Factory.create()
            binding.loginButtonFacebook.setPermissions("email")
            binding.loginButtonFacebook.height = 300
            // NATIVE_ONLY logs in only through the installed Facebook app, which is why onError
            // shows a toast asking the user to install it.
            binding.loginButtonFacebook.loginBehavior = LoginBehavior.NATIVE_ONLY
            binding.loginButtonFacebook.registerCallback(
                callbackManager!!,
                object : FacebookCallback<LoginResult?> {
                    override fun onSuccess(loginResult: LoginResult?) {
                        try {
                            // If the result or its token is null, the !! throws; the catch only
                            // logs, and the activity stays open.
                            requestGraphAPIFacebook(loginResult?.accessToken!!)
                        } catch (e: Exception) {
                            Logs.e("error","error",e)
                        }

                    }

                    override fun onCancel() {
                        finish()
                    }

                    override fun onError(exception: FacebookException) {
                        Logs.e("error","error",exception)
                        this@GoogleActivity.showToast("Please install Facebook application to continue")
                        finish()
                    }
                })

            // Starts the login right away, so the user never taps the button.
            binding.loginButtonFacebook.performClick()
        }
    }


    private fun initGoogleSignIn() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .build()

        // Revokes any access granted earlier through a separate client instance; the returned Task
        // is not waited on.
        GoogleSignIn.getClient(this, gso).revokeAccess()
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
    }


    private fun requestGraphAPIFacebook(accessToken: AccessToken) {
        val request =
            GraphRequest.newMeRequest(accessToken) { jsonObject, response ->
                try {
                    val params = Bundle()
                    // If the response carries no JSON object, the !! throws and the outer catch
                    // ends the callback without any further step.
                    val id = jsonObject!!.getString("id")
                    try {
                        val profile_pic = URL("https://graph.facebook.com/$id/picture?width=200&height=150")
                        params.putString("profile_pic", profile_pic.toString())
                    } catch (e: MalformedURLException) {
                        e.printStackTrace()
                    }
                    params.putString("idFacebook", id)
                    if (jsonObject.has("email")) {
                        params.putString("email", jsonObject.getString("email"))
                    }
                    // getString throws when "email" is absent, so a response without an email
                    // skips setting the session email, fbId and the account lookup.
                    val email = jsonObject.getString("email")
                    userSession?.setUserEmail(email)
                    // Must be set before getClientFromAccountId, which reads fbId with !!.
                    fbId = id.toString()
                    getClientFromAccountId(id)
                } catch (e: Exception) {
                }
            }



        val parameters = Bundle()
        // Asks only for the two fields the callback reads.
        parameters.putString("fields", "id,email")
        request.parameters = parameters
        // The callback above runs once the response arrives, after this method has returned.
        request.executeAsync()
    }

    /**
     * The argument goes in as AuthenticateUser's last parameter; the only caller here passes the
     * Facebook id.
     */
    private fun getClientFromAccountId(email: String) {
        val authenticateUser = AuthenticateUser(this, "", "facebook","", fbId!!, email)
        authenticateUser.getClientFromAccountId()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // Every result is forwarded so that the Facebook callback registered in onCreate can
            // fire.
            callbackManager?.onActivityResult(requestCode, resultCode, data)
            // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
            if (requestCode == 101) {
                val task: Task<GoogleSignInAccount> =
                    GoogleSignIn.getSignedInAccountFromIntent(data)
                handleSignInResult(task)
                Logs.e("test",task.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logs.e("error","error", e)
        }
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // Throws ApiException when sign-in failed or was cancelled, which the catch below
            // turns into finish().
            val account =
                completedTask.getResult(ApiException::class.java)
            // A null email or id makes the !! throw a NullPointerException, which the ApiException
            // catch misses; it reaches the catch in onActivityResult and is only logged.
            auth_value = account.email!!
            firebase_id = account.id!!
            val authenticateUser = AuthenticateUser(this,
                auth_value, "google",  firebase_id, "", account.email!!)
            // The Google path looks up the client by auth value, passing the email as the auth
            // value and the account id as firebase_id.
            authenticateUser.getClientFromAuthValue()

        } catch (e: ApiException) {
            Logs.e(Tag, "onActivityResult", e)
            finish()
        }
    }
}
