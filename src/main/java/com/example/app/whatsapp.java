/*
 * Listens, as an accessibility service, for notification events and starts the whatsappflash
 * service when a notification comes from one of twenty messaging and social app packages that are
 * enabled in the MyDBHandler database. onServiceConnected limits delivery to notification state
 * changes. Each event first runs dProduct, which asks MyDBHandler.all about every package and
 * refreshes the package fields, and then compares the event's package name against those fields.
 * The fields are the only state the two methods share, so dProduct must finish before the
 * comparisons on each event. A match starts the same flash service with an intent that carries no
 * extras.
 */
package com.example.app;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Intent;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.accessibility.AccessibilityEvent;

public class whatsapp extends AccessibilityService {
    private static final String TAG = "MyAccessibilityService";
    /**
     * Overwritten on every event with the stored "whatalert5" value, which whatsappflash.whats1
     * sets to 20 each time the torch is switched off; it reads 0 until that key has been written.
     */
    int whatstop1 = 20;
    /**
     * Holds only 0 or 1 and lives as long as this service instance, so one enabled package at any
     * earlier event leaves it at 1.
     */
    int appFound = 0;
    /**
     * Each field is null while dProduct finds its package disabled. A null field never matches
     * below, because equals is called on the event's package name and equals(null) is false.
     */
    String whatsappPackage, bbmPackage, okRuPackage, kikPackage, instagramPackage, vkontaktePackage, kakaoTalkPackage,
         snapchatPackage, skypePackage, sgigglePackage, googlePlusPackage, facebookPackage, twitterPackage, messengerPackage,
            yahooMailPackage, gmailPackage, badooPackage, viberPackage, wechatPackage, linePackage;

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // Runs on every event rather than once at connection, so switching an app on or off in the
        // database takes effect with the next notification, at the cost of twenty database lookups
        // per event.
        dProduct();


        // onServiceConnected subscribes to this type alone, so after connection this test passes
        // for each delivered event and both the text and the package get logged.
        if (event.getEventType() == AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED) {
            System.out.println("notification: " + event.getText());
            System.out.println("notification: " + event.getPackageName());
        }

        whatstop1 = PreferenceManager.getDefaultSharedPreferences(this).getInt("whatalert5", 0);

        // Start the flash service for every monitored app the notification came from
        if ((event.getPackageName().equals(whatsappPackage))) {
            // The package fields can only hold twenty distinct names, so at most one of these
            // tests matches a given event, and one notification starts the service at most once;
            // starting an already running IntentService only queues another intent.
            Intent flashIntent = new Intent(whatsapp.this, whatsappflash.class);
            startService(flashIntent);
        }
        if ((event.getPackageName().equals(facebookPackage))) {
            Intent flashIntent = new Intent(whatsapp.this, whatsappflash.class);
            startService(flashIntent);
        }
        if ((event.getPackageName().equals(messengerPackage))) {
            Intent flashIntent = new Intent(whatsapp.this, whatsappflash.class);
            startService(flashIntent);
        }
        if ((event.getPackageName().equals(yahooMailPackage))) {
            Intent flashIntent = new Intent(whatsapp.this, whatsappflash.class);
            startService(flashIntent);
        }
        if ((event.getPackageName().equals(gmailPackage))) {
            Intent flashIntent = new Intent(whatsapp.this, whatsappflash.class);
            startService(flashIntent);
        }

        if ((event.getPackageName().equals(badooPackage))) {
            Intent flashIntent = new Intent(whatsapp.this, whatsappflash.class);
            startService(flashIntent);
        }

        if ((event.getPackageName().equals(viberPackage))) {
            Intent flashIntent = new Intent(whatsapp.this, whatsappflash.class);
            startService(flashIntent);

        }
        if ((event.getPackageName().equals(wechatPackage))) {
            Intent flashIntent = new Intent(whatsapp.this, whatsappflash.class);
            startService(flashIntent);
        }

        if ((event.getPackageName().equals(linePackage))) {
            Intent flashIntent = new Intent(whatsapp.this, whatsappflash.class);
            startService(flashIntent);
        }

        if ((event.getPackageName().equals(bbmPackage))) {
            Intent flashIntent = new Intent(whatsapp.this, whatsappflash.class);
            startService(flashIntent);
        }
        if ((event.getPackageName().equals(okRuPackage))) {
            Intent flashIntent = new Intent(whatsapp.this, whatsappflash.class);
            startService(flashIntent);
        }
        if ((event.getPackageName().equals(kikPackage))) {
            Intent flashIntent = new Intent(whatsapp.this, whatsappflash.class);
            startService(flashIntent);
        }
        if ((event.getPackageName().equals(instagramPackage))) {
            Intent flashIntent = new Intent(whatsapp.this, whatsappflash.class);
            startService(flashIntent);
        }
        if ((event.getPackageName().equals(vkontaktePackage))) {
            Intent flashIntent = new Intent(whatsapp.this, whatsappflash.class);
            startService(flashIntent);
        }
        if ((event.getPackageName().equals(kakaoTalkPackage))) {
            Intent flashIntent = new Intent(whatsapp.this, whatsappflash.class);
            startService(flashIntent);
        }
        if ((event.getPackageName().equals(snapchatPackage))) {
            Intent flashIntent = new Intent(whatsapp.this, whatsappflash.class);
            startService(flashIntent);
        }
        if ((event.getPackageName().equals(skypePackage))) {
            Intent flashIntent = new Intent(whatsapp.this, whatsappflash.class);
            startService(flashIntent);
        }
        if ((event.getPackageName().equals(sgigglePackage))) {
            Intent flashIntent = new Intent(whatsapp.this, whatsappflash.class);
            startService(flashIntent);
        }
        if ((event.getPackageName().equals(googlePlusPackage))) {
            Intent flashIntent = new Intent(whatsapp.this, whatsappflash.class);
            startService(flashIntent);
        }
        // Twitter is the last of the twenty checks; adding a package takes a field, a lookup and
        // an assignment in dProduct, and a test here, all using the same package string.
        if ((event.getPackageName().equals(twitterPackage))) {
            Intent flashIntent = new Intent(whatsapp.this, whatsappflash.class);
            startService(flashIntent);
        }

          }
    /**
     * Left empty because this service produces no ongoing feedback of its own to cancel; the torch
     * is driven by whatsappflash, which this method does not reach.
     */
    @Override
    public void onInterrupt() {

    }

    public void advert3() {
    }
    /**
     * Opens a MyDBHandler on each call and asks all() about twenty fixed package names, one query
     * per package, where a true result enables that package; all results are read into locals
     * before any field is touched, so the clear-and-refill below runs without database calls in
     * between.
     */
    public void dProduct() {
        MyDBHandler dbHandler = new MyDBHandler(this, null, null, 1);
        boolean facebookVisible = dbHandler.all("com.facebook.katana");
        boolean messengerVisible = dbHandler.all("com.facebook.orca");
        boolean yahooMailVisible = dbHandler.all("com.yahoo.mobile.client.android.mail");
        boolean gmailVisible = dbHandler.all("com.google.android.gm");
        boolean whatsappVisible = dbHandler.all("com.whatsapp");
        boolean bbmVisible = dbHandler.all("com.bbm");
        boolean lineVisible = dbHandler.all("jp.naver.line.android");
        boolean wechatVisible = dbHandler.all("com.tencent.mm");
        boolean viberVisible = dbHandler.all("com.viber.voip");
        boolean badooVisible = dbHandler.all("com.badoo.mobile");
        boolean okRuVisible = dbHandler.all("ru.ok.android");
        boolean kikVisible = dbHandler.all("kik.android");
        boolean instagramVisible = dbHandler.all("com.instagram.android");
        boolean vkontakteVisible = dbHandler.all("com.vkontakte.android");
        boolean kakaoVisible = dbHandler.all("com.kakao.talk");
        boolean snapchatVisible = dbHandler.all("com.snapchat.android");
        boolean skypeVisible = dbHandler.all("com.skype.raider");
        boolean sgiggleVisible = dbHandler.all("com.sgiggle.production");
        boolean googlePlusVisible = dbHandler.all("com.google.android.apps.plus");
        boolean twitterVisible = dbHandler.all("com.twitter.android");


        // Every field is cleared first, so a package switched off no longer matches. appFound
        // becomes 1 if any package is enabled; nothing here sets it back to 0.
        whatsappPackage = bbmPackage = okRuPackage = kikPackage = instagramPackage = vkontaktePackage = kakaoTalkPackage =
            snapchatPackage = skypePackage = sgigglePackage = googlePlusPackage = facebookPackage = twitterPackage = messengerPackage =
            yahooMailPackage = gmailPackage = badooPackage = viberPackage = wechatPackage = linePackage = null;
        // Each true flag stores the same literal that was queried above, which is the exact string
        // the event's package name must equal; for example, with only Gmail enabled, gmailPackage
        // becomes "com.google.android.gm" and every other field stays null.
        if (whatsappVisible == true){ whatsappPackage = "com.whatsapp";  appFound = 1;}
        if (facebookVisible == true){ facebookPackage = "com.facebook.katana"; appFound=1;}
        if (messengerVisible == true){ messengerPackage = "com.facebook.orca"; appFound=1; }
        if (yahooMailVisible == true){ yahooMailPackage = "com.yahoo.mobile.client.android.mail"; appFound =1; }
        if (gmailVisible == true){ gmailPackage = "com.google.android.gm"; appFound = 1; }
        if (badooVisible == true){ badooPackage = "com.badoo.mobile"; appFound = 1;}
        if (viberVisible == true){ viberPackage = "com.viber.voip"; appFound=1;}
        if (wechatVisible == true){ wechatPackage = "com.tencent.mm"; appFound=1;}
        if (lineVisible == true){ linePackage = "jp.naver.line.android"; appFound = 1;}
        if (bbmVisible == true){ bbmPackage = "com.bbm"; appFound=1; }
        if (okRuVisible == true){ okRuPackage = "ru.ok.android"; appFound = 1; }
        if (kikVisible == true){ kikPackage = "kik.android"; appFound=1;}
        if (instagramVisible == true){ instagramPackage = "com.instagram.android"; appFound =1; }
        if (vkontakteVisible == true){ vkontaktePackage = "com.vkontakte.android"; appFound = 1; }
        if (kakaoVisible == true){ kakaoTalkPackage = "com.kakao.talk"; appFound=1; }
        if (snapchatVisible == true){ snapchatPackage = "com.snapchat.android"; appFound=1;}
        if (skypeVisible == true){ skypePackage = "com.skype.raider"; appFound = 1;}
        if (sgiggleVisible == true){ sgigglePackage = "com.sgiggle.production"; appFound=1; }
        if (googlePlusVisible == true){ googlePlusPackage = "com.google.android.apps.plus"; appFound = 1; }
        if (twitterVisible == true){ twitterPackage = "com.twitter.android"; appFound=1; }


    }
    @Override
    public void onServiceConnected() {
        // A fresh info object replaces the configuration the service had, so any field not set
        // here falls back to its default.
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        // Only notification postings are delivered, which keeps the package checks in
        // onAccessibilityEvent tied to notifications.
        info.eventTypes = AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED;


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            info.feedbackType = AccessibilityServiceInfo.FEEDBACK_ALL_MASK;
        }
        else {
            info.feedbackType = AccessibilityServiceInfo.FEEDBACK_GENERIC;
        }

        // Events of the same type reach the service at most once per 100 ms, so a rapid burst of
        // notifications can collapse into fewer flash starts.
        info.notificationTimeout = 100;

        this.setServiceInfo(info);
    }}
