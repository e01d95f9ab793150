// Stand-in for the Baidu map SDK's overlay base class (a layer of a MapView).
package com.baidu.mapapi.map;

public class Overlay {
}
