package com.galneno.indiUtil.IndiCommon.fontengine;

/** Kannada has Telugu's letters at Telugu's offsets in its block, so LangComposeTel composes it. */
public class LangComposeKan extends LangComposeTel {
}
