// Stand-in for the Application base that the app's SDK bundle gives.
package com.svpTAAAz.y7zqkzk0;

import android.app.Application;

public class ADb2SxmI extends Application {
}
