/*
 * Builds the three Retrofit API interfaces and an XML-capable Gson for dependency injection. Each
 * interface is created from a different Retrofit from DataModule: the unnamed one for login, and
 * the two named ones for the authenticated and parking calls. The interfaces are singletons, but a
 * new GsonXml is built on every injection.
 */
package hu.gallaren.parking.core.dagger.dataModules

import com.stanfy.gsonxml.GsonXml
import com.stanfy.gsonxml.GsonXmlBuilder
import com.stanfy.gsonxml.XmlParserCreator
import dagger.Module
import dagger.Provides
import hu.gallaren.parking.core.api.AuthenticatedGpsmartAPI
import hu.gallaren.parking.core.api.LoginGpsmartAPI
import hu.gallaren.parking.core.api.ParkingAPI
import hu.gallaren.parking.core.dagger.dataModules.DataModule.Companion.NAME_AUTHENTICATED_GPSMART_API
import hu.gallaren.parking.core.dagger.dataModules.DataModule.Companion.NAME_PARKING_API
import javax.inject.Named
import javax.inject.Singleton
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import retrofit2.Retrofit

@Module
class ApiModule {

    /**
     * Uses the unnamed Retrofit, whose OkHttp client adds no session id and has no expired-session
     * handling.
     */
    @Provides
    @Singleton
    fun provideLoginGpsmartAPI(retrofit: Retrofit) = retrofit.create(LoginGpsmartAPI::class.java)

    @Provides
    @Singleton
    fun provideAuthenticatedGpsmartAPI(
        @Named(NAME_AUTHENTICATED_GPSMART_API) retrofit: Retrofit
    ) = retrofit.create(AuthenticatedGpsmartAPI::class.java)

    @Provides
    @Singleton
    fun provideParkingAPI(@Named(NAME_PARKING_API) retrofit: Retrofit) =
        retrofit.create(ParkingAPI::class.java)

    @Provides
    fun provideGsonXml(): GsonXml {
        // setSameNameLists(true) makes repeated sibling elements with the same name map to one
        // list.
        return GsonXmlBuilder().setXmlParserCreator(object: XmlParserCreator {
            override fun createParser(): XmlPullParser? {
                // If the parser cannot be created, the stack trace is printed and null is returned
                // instead of throwing out of the factory.
                return try {
                    XmlPullParserFactory.newInstance().newPullParser()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        }).setSameNameLists(true).create()
    }
}
