// Stand-in for the UC SDK's event receiver: its @Subscribe methods get the SDK's events.
package cn.uc.gamesdk.even;

public class SDKEventReceiver {
}
