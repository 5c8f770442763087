package client.base.core.names;

import java.util.ArrayList;

/**
 * The name replacements the chat applies, filled by ClientBootstrap.init().
 */
public class NameReplacements {

    public static ArrayList<NameReplacement> list = new ArrayList<NameReplacement>();
}
