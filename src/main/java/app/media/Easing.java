/*
 * Supplies, for a variant number fixed at construction, two string constants and a curve that
 * remaps a progress value. The superclass receives the type and a zero second argument, and
 * variant affects only the overridden methods. getSourceHeader and getSourceBody pick strings by
 * switch and applyCurve picks one of four mappings, so each variant yields a matching triple of
 * header, body and curve.
 */
package app.media;

public final class Easing extends ShaderUniform {
   /**
    * Selects the case in all three switches; values outside 0 to 17 fall to each switch's default
    * branch.
    */
   public final int variant;

   public Easing(int type, int variant) {
      super(type, 0);
      this.variant = variant;
   }

   @Override
   public String getSourceHeader() {
      // Only variants 3 and 17 have their own header; every other value, including the unlisted 0
      // to 2, takes the default branch and returns the superclass header.
      switch(this.variant) {
      case 3:
         return "NgAAOhxfTntUAENfVWABcBxfa0AKABwCC0tLYX4fZHBRGBI7AH8Nejg4BQ1JQR9cBzpPU0NAKH8IeREbIl8MXGlWLwkRaWEDRSIjIDklLHg0ABUfZDM2FQBqCQwjZj9+B19AUlpicD9EUSBASlFbITYHTBseFyEMKnMLTiFmOxUdPDxPVl5tdHlKNVEeIRoiejllb15KIxwkQzsWWBMUESo1PAlEH2IaExtzOk1UXGh8WGQBeQJaWmx0fE46TkllMjUufFZNWmRzXjd2fldPCE0iGyN7OgtaLwkRaWEHRSInIChiWW1REw4rMTxDBz5aSB8JJEEOGSB9Th1fbgQDCF5NT2YcfAxcalYfTGghKDpeaHViK1hiBndbFhw1bkcHb0lIWmJndA4JJg0YHxxyVUMZBHwaICsyL0YLV2YWFRptQFBQHiQ9V2o4QE5WXiN0Sko1UR4fcQELX0siQV0WHWhTXWpXDEpUMSMHCA4nYBoTG3Q6TFRZZjkVMn4KEQ5kAW5FdXEPFSAnJHQOTFsLCg9ibkVFExkQSVxja3lIUCNmHVZgfBAPDCUwNx5ZbU8c";
      case 4:
      case 5:
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
      case 16:
      default:
         return super.getSourceHeader();
      case 17:
         return "FQAAPC9XED8HWQN4KCILYWAEB3AUCCACfQ4bFzRpXGUEYAoaJyMHPBtZNi4WWTIJW2Viam9DBwEMExlUbnZUCRoMCEwgJzFDGmxUUlleMi8PGiEnQ15lfAdZG19oeWojcDRGHW5tdHkUcQsWHSNedk5NHggaVGhuPUxVXUFJIGJwd0NNaSsJIi00ATxUZWRsXCp5DEZaYGhzAlE6QEgfYW92QkxYSlBVcT4";
      }
   }

   @Override
   public final String getSourceBody() {
      // Variants 0 to 16 each return a dedicated string; 17 and any unlisted value return the
      // default string, so variant 17 pairs its own header with that default body.
      switch(this.variant) {
      case 0:
         // Variants 0 to 2 use this and the next two bodies, all paired with the superclass header
         // and the medium easing.
         return "DQAAYXgdAAAGIAVfYn4yAAIJVGR4dAISHykXVmBzQUoLJCBzKWM1TU1SYnV1fDQ7SVZVXXB3RwghfVEnYH1TdnVabFNYNW0LFmkrJkMQGyIfVnJgN2cDICYxOBZmbggEUm47Zw";
      case 1:
         return "CwAAYXsQAAkwPXwfdhACCVRkeHQCEh8pF1YcNXdLIVtzc1lpQ0NKWmFvfHtmAHtPJHEBJGlOYEdMKRs0BlkbFjMaJSxvSmZUKxUwFBolLApaHDV3RmIvWw";
      case 2:
         return "DAAAYXsQAAFoAXV4f1xAAglUZHh0AhIfKRdWHDV3SyFbc3NZaUNDSlphb3x7Kz5FTg8oJHcTTWpafXxhc0BFIhQtGWwubxEXIikmfF9NJA4KJy04BgNTFS4qWXUJNQ";
      case 3:
         // Variant 3 is the only one besides 17 that also overrides the header; its curve is the
         // identity.
         return "TQAAcgEgDyNAGXgBBncAQ0AAIAAEdDkBTgAAMAAUdgADQgACAAAYHQcAGUNAR1tqfgM2AR9/IXgNfGZxA19AJ19gfgJ2AxZ/C3gPfWo3AUAPCBBoYA1dbVt7Znd1OXgBWVlodl5jRnsMGRUyZxRFV1QPFS5nekhQYUdPbhIRO1cNHSoHJFlMWm1pZHJ0XAB+dGZwAQA7ARoWZjwWHj09TFlhaXQAODZASyIbI3tCZnBjUlVobz9KWFp7AH5iNlpkdmVoe0lScXtuWHoFXkcLJCBzKWM0QBYPF29vAjE5RVZUcAIMZGEcAxxVaG8+T1Rca1NcemRnS2d4AxZYU2FjTF9mb1R3dlp2CHIESD0DHBhoPjdmPz9OXGNrdkhZV0JNJB0lRERocgVUV2o4RVBeYGh7SVJwFHNXYW5VX3FgY3ZeZ01XaVN1ABN7KztMTg8oJHcTTVdCTiQdJUREV15mU2RiRQIJVHcbGldTZGIgGB9qVV9sWX0IeGM0EQMcJ3o8N3sCDRQRZwRxDngUEhgjKic+Xmh4Y2AtH3YMCEwgJ3JdZ3RhZnACazwZCyQvAyUgBAoVHBlvDHl3YXwaICsyL0ZmcGJMaDUnfhAMLB4YI2d8AAVpeAMSQwkiHlBwegs/X2l6ZAEuOHACEw8vJy55RU9cSW13CXJDIBIMF2osJwsRHCMgV3NhfmwIJSs2PQFRcXttV3NAeAobF1svF2JNV2RRdQAQeiwJehQfcjQvExkkDAlfe2kGcAwpLxsiHzZaZHRfe0gBEiMfIBIrNkEQDxR4CHICM3gSDl8AChovT1lqVHA9Rw";
      case 4:
         return "DgAAZgAaVyAPP0R8cDgDAQACCVR3GxpZVV1fSlZpcEBeAgFkAm0cbQlHDSYidUswO0xKVWdtchYIIQ1gIh06BxIZFmxpVy5efRshLDMwR00TLAlbZnc8RxUbNG1ecjdGTVV0GBd6LjtMSmYz";
      case 5:
         return "DQAAZgMdSAN/cXwcDgAAYAIJVHcbGllVXV9KbxMSUVoJFC9tFC1vQxlWYXJwezU7QB0PKDMHDwonDhkgHXNWRBsFIB4kL3x9TlQaMy9IU2RiThwiOztLX11sc1x7ZWRIVGFycA0B";
      case 6:
         return "FAAAPAYuXWgAAAAFbnd6T0xwG39AGAB+DxwYNWpddHB2ZQkIfXwETx8rKlghdwUPHFshOjYxBkFSW2Vtc1t+fUJPX2VqT1lWXmNnfno0VVRaY24AVgkiLWEcIjs7ARolZzoWMwALEg9lAm9GV3IQFiEoJXV9FxNCTxshOjpedXFmZgoJNgwQHCY1Mw8aFSpMXHBuREtTchYVWWM0UA";
      case 7:
         return "FAAAPAYuXWgAAAQFbnd6T0xwG39AGAB+DxwYNWpdZnZ2ZQkIfXwETx8rKlghdwUPHFshOjYxB0FSW2Vtc1t+fUJPX2VqT1lWXmNncAE0VVRaY24AVgkiLWEcIjs7ARolZzoWMwALEg9lAm9GV3IQFiEoJXV9FxNCTxshOjpeZ3dmZgoJNgwQHCY1Mw8aFSpMXHBuREtTchYVWWM0UA";
      case 8:
         return "DgAANzt8L2Y9e2AOTAEYEgB7FSBzLjQUTRMsGFotKAwSHSQhd3RiAGkFIigzOjcvcAoGVGEzPgAVVg0RHSc2ehAbFitNXGdCRFBcYiQ9AFMoZmUJCGw7TlVpZG5cIX12Ax5bdXV7ZgB7TyReaHJV";
      case 9:
         return "EQAANjtdfkN2GA0YAD84QA0AQAB7FSBkMzJ9Yh0jHVYcNQdLGhkecSUgBAoVHBlvDHl3YXwaICsyL0YIIX1MWyopdEhOYWhSIy5vCUptERB2O1VdYk1YYHNBShsfKzUlI34KBRpbanUGLz1FTVhjdHN9FxNHHVpfbkBRUXEVdFlhO0ZWVV9pc0Rg";
      case 10:
         return "EgAANjtdfkN2GA0YAD84QA0ACAAAexUgZDMyfWIdIx1WHDUHSxoZHnElIAQKFRwZbwx5d2F8GiArMi9GCCF9TFsqKXRITmFoUiMubwlKbREQdjtVXWJNWGBzQUobHys1JSN+CgUaW2p1Bi89RU1YY3RzfRcTRxxaX25AUVNeb1BwFFlCSl1kdHNETlhiXw";
      case 11:
         return "EgAANjtdfkN2GA0YAD84QDoAGAAAexUgZDMyfWIdIx1WHDUHSxoZHnElIAQKFRwZbwx5d2F8GiArMi9GCCF9TFsqKXRITmFoUiMubwlKbREQdjtVXWJNWGBzQUobHys1JSN+CgUaW2p1Bi89RU1ZamktDQlcElBbbG46SVRlZWYKCTRAU1pqaXNETlh0";
      case 12:
         return "EgAANjtdfkN2GA0YAD84QDoAIAAAexUgZDMyfWIdIx1WHDUHSxoZHnElIAQKFRwZbwx5d2F8GiArMi9GCCF9TFsqKXRITmFoUiMubwlKbREQdjtVXWJNWGBzQUobHys1JSN+CgUaW2p1Bi89RU1ZamktDQlcE1BVZXY/SltbewB+YzJJUGBfaXNETmo";
      case 13:
         return "CgAANjtdfkN2GXB0YHsVIGQzMn1iHSMdVhw1B0saGR5xJSAEChUcGW8MeXdhfBogKzIvRgghfUxbKil0SBolIBZXajhFBh8bbkNHZgoJTVdz";
      case 14:
         return "CgAANjtdfkN2GXB0YHsVIGQzMn1iHSMdVhw1B0saGR5xJSAEChUcGW8MeXdhfBogKzIvRgghfUxbKil0SBolIBZXajhFBh8bbkNHZgoJTVdz";
      case 15:
         return "CgAANjtdfkN2GXQsAHsVIGQzMn1iHSMdVhw1B0saGR5xJSAEChUcGW8MeXdhfBogKzIvRgghfUxbKil0SBolIBZXHXx8UCViAiVqTlh0";
      case 16:
         return "CgAANjtdfkN2GXQsAHsVIGQzMn1iHSMdVhw1B0saGR5xJSAEChUcGW8MeXdhfBogKzIvRgghfUxbKil0SBolIBZXHXx8UCZiAiVqTlh0";
      default:
         return "OwAAPA4AACcwCHwABwAAQANwBRlgBj4HbncwAAAABgNwXAc+QgIcRkQHQkAgUCgUHX4fcR1+U3EcAAovOkB+DxwYNWpdZnl2GBgnalR3dltsc2VxO0xYX2ZvcA1peQcDIFUCC2ZhcFp4VXkDXEVhFycVES4qWmN7c214TlRhZ05WHDIHRVpfbHlhb0RHVV5mc3EURFdGT2BebHpITWkAEB0ZNjJeZ3t3VV10AX0GXlYDDGtiJh8IYGBwSElVZmRyFC1vUAYWIx88cUVOaV4SKCEtD0wiAxJVHDEHRAojH1EmH21KSl1pbnZSXV1uTVdhbEdQXmZzc2VuQEhIU2FyA0hocElBbXYTBREKEkxDb3gWTxMMFG1NX2czUwkcKWgxCBURLkQjdXJBWBxteHdgaEYKSlRcOS4+cm4MQW12DQdCGVlbZABgcERMVGshEh8bfjhkbQh9DVxyXHtle2IFVGpic3wZbR59eUprdA5xFERaQWNsBXoMW3hZVhEXMGkHAh8lMBgVa05AFgEcOT8RGBVlZm8Ma0EQDxRnOhYzAAsSD2UCb0ZXchAWISgldVxlAkJRIB8kPl5nfGNPcXpbU2RtAmsIXWYBdCISKzZBEA8UeAhxDzpXYHRu";
      }
   }

   /**
    * Maps progress t by variant, passing t through as given: 0-2 use easeInOutMedium, 4, 5 and
    * 13-16 use easeInOutGentle, 6 and 7 square t, and the rest, including 17 and unlisted values,
    * return t unchanged.
    */
   @Override
   public float applyCurve(float t) {
      switch(this.variant) {
      case 0:
      case 1:
      case 2:
         // The three lowest variants share one easing helper from MiscUtils.
         return MiscUtils.easeInOutMedium(t);
      case 3:
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 17:
      default:
         // Identity mapping: t = 0.3 returns 0.3, so these variants progress linearly.
         return t;
      case 4:
      case 5:
      case 13:
      case 14:
      case 15:
      case 16:
         // Six variants share this gentler helper, so changing it affects all of them.
         return MiscUtils.easeInOutGentle(t);
      case 6:
      case 7:
         // Quadratic ease-in that starts slow and speeds up, e.g. t = 0.5 gives 0.25 and t = 1
         // stays 1.
         return t * t;
      }
   }
}
