/*
 * Fills the three handler fields of a FirebaseMessagingService that already exists, typed
 * RfidNotificationHandler, ParkingNotificationHandler and LogNotificationHandler. injectMembers
 * takes one value from each stored provider in that order and passes it to the matching static
 * setter, which assigns the field directly. Each setter can be used alone to set one handler, and
 * create builds the injector from the providers.
 */
package hu.gallaren.parking.features.fcm;

import dagger.MembersInjector;

import hu.gallaren.parking.features.fcm.notificationHandlers.LogNotificationHandler;
import hu.gallaren.parking.features.fcm.notificationHandlers.ParkingNotificationHandler;
import hu.gallaren.parking.features.fcm.notificationHandlers.RfidNotificationHandler;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirebaseMessagingService_MembersInjector implements MembersInjector<FirebaseMessagingService> {
  // Providers are kept rather than handler values, so each injectMembers call resolves its own set
  // of handlers.
  private final Provider<RfidNotificationHandler> rfidNotificationHandlerProvider;

  private final Provider<ParkingNotificationHandler> parkingNotificationHandlerProvider;

  private final Provider<LogNotificationHandler> logNotificationHandlerProvider;

  public FirebaseMessagingService_MembersInjector(
      Provider<RfidNotificationHandler> rfidNotificationHandlerProvider,
      Provider<ParkingNotificationHandler> parkingNotificationHandlerProvider,
      Provider<LogNotificationHandler> logNotificationHandlerProvider) {
    this.rfidNotificationHandlerProvider = rfidNotificationHandlerProvider;
    this.parkingNotificationHandlerProvider = parkingNotificationHandlerProvider;
    this.logNotificationHandlerProvider = logNotificationHandlerProvider;
  }

  public static MembersInjector<FirebaseMessagingService> create(
      Provider<RfidNotificationHandler> rfidNotificationHandlerProvider,
      Provider<ParkingNotificationHandler> parkingNotificationHandlerProvider,
      Provider<LogNotificationHandler> logNotificationHandlerProvider) {
    return new FirebaseMessagingService_MembersInjector(rfidNotificationHandlerProvider, parkingNotificationHandlerProvider, logNotificationHandlerProvider);
  }

  @Override
  public void injectMembers(FirebaseMessagingService instance) {
    // If one get call fails, the handlers before it stay assigned and the later ones are not set.
    injectRfidNotificationHandler(instance, rfidNotificationHandlerProvider.get());
    injectParkingNotificationHandler(instance, parkingNotificationHandlerProvider.get());
    injectLogNotificationHandler(instance, logNotificationHandlerProvider.get());
  }

  public static void injectRfidNotificationHandler(FirebaseMessagingService instance,
      RfidNotificationHandler rfidNotificationHandler) {
    // A direct field write with no null check, so the field must be visible to this package.
    instance.rfidNotificationHandler = rfidNotificationHandler;
  }

  public static void injectParkingNotificationHandler(FirebaseMessagingService instance,
      ParkingNotificationHandler parkingNotificationHandler) {
    // As with the other setters, this overwrites any handler already in the field.
    instance.parkingNotificationHandler = parkingNotificationHandler;
  }

  public static void injectLogNotificationHandler(FirebaseMessagingService instance,
      LogNotificationHandler logNotificationHandler) {
    instance.logNotificationHandler = logNotificationHandler;
  }
}
