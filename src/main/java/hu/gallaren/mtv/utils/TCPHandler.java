/*
 * Sends text lines to a remote server over a fresh TCP socket per call and reports the outcome to
 * a listener. getInstance returns one shared instance and replaces its listener and result Handler
 * on every call; initialize stores the server address and user name that later sends use. Each
 * sendData starts a DataSenderThread that writes a header line, the data lines and an end marker,
 * then posts a success or failure flag in a Bundle to the Handler, whose handleMessage calls the
 * listener on the Handler's thread.
 */
package hu.gallaren.mtv.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;

/**
 * TCPHandler is a singleton utility class to send data
 * to the remote server. Just call initialize() once
 * to set the parameters of the connection and then whenever you
 * want, send some data with sendData().
 */
public class TCPHandler {

    private static final String HANDLE_SUCCESS = "HANDLE_SUCCESS";
    private final static String TAG = "TCPHandler";

    public interface TCPListener {
        void onTCPSuccess();

        void onTCPError();
    }

    private TCPListener mListener;

    private static final int SERVER_PORT = 8090;
    private String mServerAddress;

    private static TCPHandler mInstance;

    private String mUserName;
    private Handler mHandler;

    private TCPHandler() {
    }

    /**
     * Each call overwrites the listener and Handler, so only the latest caller gets callbacks,
     * including for sends already running. new Handler() binds to the calling thread's Looper, so
     * this must run on a thread that has one, such as the main thread.
     */
    public static TCPHandler getInstance(TCPListener listener) {
        if (mInstance == null) {
            mInstance = new TCPHandler();
        }
        mInstance.mListener = listener;
        mInstance.mHandler= new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (mInstance.mListener != null) {
                    Bundle bundle = msg.getData();
                    if (bundle.getBoolean(HANDLE_SUCCESS)) {
                        mInstance.mListener.onTCPSuccess();
                    } else {
                        mInstance.mListener.onTCPError();
                    }
                }
            }
        };
        return mInstance;
    }

    /**
     * sendData uses these values, so this must be called before the first send.
     */
    public void initialize(final String serverAddress, final String userName) {
        this.mServerAddress = serverAddress;
        this.mUserName = userName;
    }

    /**
     * Only thread from this class can connect to the remote
     * server.
     */
    private class DataSenderThread extends Thread {

        private final String[] mData;

        private Socket mSocket;

        public DataSenderThread(String... data) {
            this.mData = data;
        }

        @Override
        public void run() {
            try {
                Log.e(TAG, "Connection start");
                // An empty or null batch is reported as a failure without opening a socket.
                if (mData == null || mData.length == 0) {
                    Log.d("TAG", "No data");

                    Bundle bundle = new Bundle();
                    bundle.putBoolean(HANDLE_SUCCESS,  false);

                    Message message = new Message();
                    message.setData(bundle);

                    mHandler.sendMessage(message);

                    return;
                }

                mSocket = new Socket(InetAddress.getByName(mServerAddress), SERVER_PORT);

                PrintWriter printWriter = new PrintWriter(new BufferedWriter(new OutputStreamWriter(mSocket.getOutputStream())), false);
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(mSocket.getInputStream()));

                StringBuilder stringBuilder = new StringBuilder();
                // The header line carries the user name and a fixed client tag, followed by one
                // line per data item.
                stringBuilder.append("sendtablet?UN=").append(mUserName).append("&VER=").append("MTVA").append(Character.toChars(CHAR_CODE_NEW_LINE));
                for (String data : mData) {
                    stringBuilder.append(data).append(Character.toChars(CHAR_CODE_NEW_LINE));
                }

                // end-of-data marker (SUB character)
                stringBuilder.append(Character.toChars(26)).append(Character.toChars(CHAR_CODE_NEW_LINE));

                Log.e(TAG, "Connection ok");

                String stringToSend = stringBuilder.toString();
                Log.d(TAG, "Sending data: " + stringToSend);
                printWriter.print(stringToSend);
                printWriter.flush();

                Bundle bundle = new Bundle();
                // PrintWriter does not throw on write errors; it records them, so checkError is
                // the only way a failed write reaches the listener.
                bundle.putBoolean(HANDLE_SUCCESS, !printWriter.checkError());

                Message message = new Message();
                message.setData(bundle);

                mHandler.sendMessage(message);

                // The success or failure message has already been posted; the socket stays open
                // for ten seconds before closing, and an interrupt only cuts the wait short.
                try {
                    sleep(10000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                printWriter.close();
            } catch (IOException e) {
                e.printStackTrace();

                Bundle bundle = new Bundle();
                bundle.putBoolean(HANDLE_SUCCESS, false);

                Message message = new Message();
                message.setData(bundle);

                mHandler.sendMessage(message);
            }
        }
    }

    /**
     * Each call starts its own thread with its own socket.
     */
    public void sendData(String... data) {
        // Returns at once; the result arrives later through the listener.
        new DataSenderThread(data).start();
    }

    private static final int CHAR_CODE_NEW_LINE = 10;
}
